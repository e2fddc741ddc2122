package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsPagerViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Views of the trips pager: tabs over a ViewPager2, a floating action button and the included
 * toolbar binding. mViewModel is bindable, but this class declares no setter for it.
 */
public abstract class FragmentMyTripsPagerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public MyTripsPagerViewModel mViewModel;

  public FragmentMyTripsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton, TabLayout tabLayout, ItemToolbarBinding toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyTripsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_trips_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyTripsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTripsPagerBinding>inflateInternal(inflater, R.layout.fragment_my_trips_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTripsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_trips_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyTripsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTripsPagerBinding>inflateInternal(inflater, R.layout.fragment_my_trips_pager, null, false, component);
  }

  public static FragmentMyTripsPagerBinding bind(@NonNull View view) {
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
  public static FragmentMyTripsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyTripsPagerBinding)bind(component, view, R.layout.fragment_my_trips_pager);
  }

  @Nullable
  public MyTripsPagerViewModel getViewModel() {
    return mViewModel;
  }
}
