package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.flightDetails.FlightDetailsViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Only the included toolbar binding is kept. The textView argument is accepted but not stored.
 */
public abstract class FragmentFlightDetailsBinding extends ViewDataBinding {
  @Bindable
  public FlightDetailsViewModel mViewModel;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  public FragmentFlightDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightDetailsBinding>inflateInternal(inflater, R.layout.fragment_flight_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightDetailsBinding>inflateInternal(inflater, R.layout.fragment_flight_details, null, false, component);
  }

  public static FragmentFlightDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFlightDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFlightDetailsBinding)bind(component, view, R.layout.fragment_flight_details);
  }

  @Nullable
  public FlightDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
