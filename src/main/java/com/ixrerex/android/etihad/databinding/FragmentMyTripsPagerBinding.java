package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsPagerViewModel;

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
}
