/*
 * Wires MainActivity into a Hilt activity component. The constructor registers a context-available
 * listener that calls inject(), which works once per instance: it takes the component from the
 * lazily built component manager and has it set MainActivity's fields. The manager is created at
 * most once, and generatedComponent() and the saved-state setup share it. onCreate fetches a
 * SavedStateHandleHolder only when the application is itself a GeneratedComponentManager, and
 * onDestroy clears that holder. Subclasses supply the view binding factory and the analytics map.
 */
package com.ixrerex.android.etihad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ey.base.EyBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends EyBaseActivity<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock object used only to create componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager; onDestroy relies on that
   * null check.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() run the component's field injection at most once per instance.
   */
  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock: a thread that waited here reuses the manager another
        // thread just created instead of making a second one.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a {@link ActivityComponentManager}. This method can be overridden to provide a custom
   * {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public Hilt_MainActivity(Function1<? super LayoutInflater, ? extends VB> viewBindingFactory) {
    super(viewBindingFactory);
    // Injection is deferred to the context-available callback because the activity has no context
    // during construction.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory with Hilt's activity factory, which is passed the inherited one
    // as its fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so the holder is read from the component once the base activity
    // has set itself up.
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given this activity's default creation extras; a valid one keeps
      // the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder skipped setup, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant inject() returns without
      // injecting a second time.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  /**
   * Each subclass must return a non-null raw Map of analytics values.
   */
  @NotNull
  public abstract Map getCommonAnalyticsData();
}
