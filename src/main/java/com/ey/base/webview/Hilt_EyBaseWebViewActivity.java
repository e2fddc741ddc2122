/*
 * Hilt base class for the web view activity. It builds an ActivityComponentManager on first use
 * and injects EyBaseWebViewActivity once, when the activity's context becomes available. It also
 * routes default ViewModel creation through Hilt's activity factory. onCreate fetches a
 * SavedStateHandleHolder from the component manager, and onDestroy clears it. Subclasses supply
 * the view binding inflater and the common analytics map.
 */
package com.ey.base.webview;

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

public abstract class Hilt_EyBaseWebViewActivity<VB extends ViewBinding> extends EyBaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager with double-checked locking; volatile so a thread that
   * reads it as non-null also sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so this activity is injected at most once, even if the context-available
   * listener fires again.
   */
  private boolean injected = false;

  public Hilt_EyBaseWebViewActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so injection is triggered by the activity receiving a
    // context rather than by an explicit call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the Application is a Hilt component holder; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the activity's default ViewModel creation extras before any
        // ViewModel uses it.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids synchronizing on every call once the manager exists; the second
    // check inside the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NotNull
  public abstract Map getCommonAnalyticsData();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can create injected ViewModels, falling back to the
    // wrapped factory for other ViewModel types.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injection runs, so a re-entrant call to inject during injection
      // does nothing.
      injected = true;
      ((EyBaseWebViewActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<EyBaseWebViewActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
