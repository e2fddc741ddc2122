package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsPagerViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the tab strip, the included toolbar and the pager for trip details. The implementation
 * sets viewModel through T with variable id 17.
 */
public abstract class FragmentTripDetailsPagerBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public TripDetailsPagerViewModel viewModel;

  public FragmentTripDetailsPagerBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, TabLayout tabs, ItemToolbarBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTripDetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_trip_details_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTripDetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_trip_details_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_trip_details_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTripDetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_trip_details_pager, null, false, component);
  }

  public static FragmentTripDetailsPagerBinding bind(@NonNull View view) {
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
  public static FragmentTripDetailsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTripDetailsPagerBinding)bind(component, view, R.layout.fragment_trip_details_pager);
  }

  @Nullable
  public TripDetailsPagerViewModel getViewModel() {
    return viewModel;
  }
}
