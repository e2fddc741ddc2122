package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the last-updated banner. Title and subtitle are plain strings, so only a setter
 * call changes them.
 */
public abstract class LayoutFlightStatusLastUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  public LayoutFlightStatusLastUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconAlert, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  /**
   * Accepts null, which empties the title on the next bind.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static LayoutFlightStatusLastUpdatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_flight_status_last_updated, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFlightStatusLastUpdatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlightStatusLastUpdatedBinding>inflateInternal(inflater, R.layout.layout_flight_status_last_updated, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlightStatusLastUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_flight_status_last_updated, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFlightStatusLastUpdatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlightStatusLastUpdatedBinding>inflateInternal(inflater, R.layout.layout_flight_status_last_updated, null, false, component);
  }

  public static LayoutFlightStatusLastUpdatedBinding bind(@NonNull View view) {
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
  public static LayoutFlightStatusLastUpdatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFlightStatusLastUpdatedBinding)bind(component, view, R.layout.layout_flight_status_last_updated);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }
}
