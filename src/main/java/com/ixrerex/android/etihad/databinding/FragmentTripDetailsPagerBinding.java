package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.TripDetailsPagerViewModel;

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
}
