package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Bottom sheet binding with two option rows (an icon and a label each), a subtitle and a
 * separator. Their text and visibility come from the view model.
 */
public abstract class FragmentTripOptionsBinding extends ViewDataBinding {

  public static final int defaultTag = 0;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView subtitleLabel;

  @Bindable
  public TripOptionsViewModel viewModel;

  public FragmentTripOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View separator, ImageView primaryIcon, TextView primaryLabel, ImageView secondaryIcon,
                                       TextView secondaryLabel, TextView subtitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.primaryIcon = primaryIcon;
    this.primaryLabel = primaryLabel;
    this.secondaryIcon = secondaryIcon;
    this.secondaryLabel = secondaryLabel;
    this.subtitleLabel = subtitleLabel;
  }

  /**
   * Null is accepted. The implementation marks bit 3 dirty, so the next pass re-reads every
   * view-model value.
   */
  public abstract void setViewModel(@Nullable TripOptionsViewModel viewModel);

  @NonNull
  public static FragmentTripOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_trip_options, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTripOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripOptionsBinding>inflateInternal(inflater, R.layout.fragment_trip_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_trip_options, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTripOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripOptionsBinding>inflateInternal(inflater, R.layout.fragment_trip_options, null, false, component);
  }

  public static FragmentTripOptionsBinding bind(@NonNull View view) {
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
  public static FragmentTripOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTripOptionsBinding)bind(component, view, R.layout.fragment_trip_options);
  }

  @Nullable
  public TripOptionsViewModel getViewModel() {
    return viewModel;
  }
}
