package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the empty state shown when no flights are tracked. Message and title are plain
 * strings set through the setters.
 */
public abstract class LayoutFlightStatusNoTrackedFlightsBinding extends ViewDataBinding {
  @Bindable
  public String mMessage;

  @Bindable
  public String mTitle;

  public LayoutFlightStatusNoTrackedFlightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LayoutFlightStatusNoTrackedFlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_flight_status_no_tracked_flights, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFlightStatusNoTrackedFlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlightStatusNoTrackedFlightsBinding>inflateInternal(inflater, R.layout.layout_flight_status_no_tracked_flights, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlightStatusNoTrackedFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_flight_status_no_tracked_flights, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFlightStatusNoTrackedFlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlightStatusNoTrackedFlightsBinding>inflateInternal(inflater, R.layout.layout_flight_status_no_tracked_flights, null, false, component);
  }

  public static LayoutFlightStatusNoTrackedFlightsBinding bind(@NonNull View view) {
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
  public static LayoutFlightStatusNoTrackedFlightsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFlightStatusNoTrackedFlightsBinding)bind(component, view, R.layout.layout_flight_status_no_tracked_flights);
  }

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
