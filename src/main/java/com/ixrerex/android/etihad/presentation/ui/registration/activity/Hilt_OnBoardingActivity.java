/*
 * Connects OnBoardingActivity to Hilt. It builds an ActivityComponentManager lazily, injects the
 * activity once when its context becomes available, and routes view-model creation through Hilt's
 * factory. generatedComponent, inject and the saved-state setup all use that one manager. onCreate
 * prepares the SavedStateHandleHolder after super.onCreate, and onDestroy clears it. Subclasses
 * supply the view binding inflater and the analytics map.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.activity;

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

public abstract class Hilt_OnBoardingActivity<VB extends ViewBinding> extends EyBaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector call in inject, so a second context callback or a direct call
   * skips re-injection.
   */
  private boolean injected = false;

  public Hilt_OnBoardingActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Registered in the constructor because AndroidX dispatches context availability at the start
    // of onCreate. Injected fields are then ready before subclass onCreate code reads them.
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
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory, so Hilt's factory creates Hilt view models and the
    // wrapped factory handles the rest.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a Hilt component manager. savedStateHandleHolder then
    // stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a valid holder keeps the
      // extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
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

  public void inject() {
    if (!injected) {
      // The cast holds because Hilt installs OnBoardingActivity_GeneratedInjector in the activity
      // component that generatedComponent returns.
      injected = true;
      ((OnBoardingActivity_GeneratedInjector) generatedComponent()).injectOnBoardingActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Raw Map; each concrete subclass must implement it.
   */
  public abstract @NotNull Map getCommonAnalyticsData();
}
