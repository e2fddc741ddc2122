/*
 * Makes the priority access fragment injectable. On attach it builds one context wrapper and then
 * injects the fragment through its component, at most once per instance. getContext and the layout
 * inflater return wrapped contexts, so lookups and inflated views resolve to the fragment's
 * component. View models get a factory that can build injected ones. generatedComponent and inject
 * share a lazily created component manager, and both attach callbacks call inject only after the
 * wrapper exists.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ey.base.EyBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Base for PriorityAccessFragment that gives it a context wrapped for its fragment component (a
 * ViewComponentManager.FragmentContextWrapper) and injects the fragment once, when it is attached.
 */
public abstract class Hilt_PriorityAccessFragment<VB extends ViewBinding> extends EyBaseFragment<VB> implements
    GeneratedComponentManagerHolder {
  /**
   * Created on the first attach, or on a getContext call after attach, and then reused.
   * onAttach(Activity) compares later attaches against this wrapper's activity.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, when the wrapper is made. When set, getContext returns the cached wrapper even
   * while super.getContext() is null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile, so a reader that skips the lock in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One attach can pass through both overloads, and this flag keeps injection to the first.
   */
  private boolean injected = false;

  public Hilt_PriorityAccessFragment(@NotNull Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
  }

  public abstract java.util.Map<String, String> getCommonAnalyticsData();

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is accepted only for the same activity the cached wrapper holds. A different
    // activity fails here instead of reusing the old wrapper.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached: no context, as for a plain fragment.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on each call, so views inflated for this fragment reach its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists. The locked recheck stops a thread
    // that waited on the lock from creating a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not retried on a later attach.
      injected = true;
      ((PriorityAccessFragment_GeneratedInjector) generatedComponent()).injectPriorityAccessFragment(UnsafeCasts.<PriorityAccessFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from super is the fallback for view models that the fragment's component does
    // not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
