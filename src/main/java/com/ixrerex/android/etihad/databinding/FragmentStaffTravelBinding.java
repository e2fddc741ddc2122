package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.presentation.screens.staffTravel.StaffTravelViewModel;
import com.ixrerex.android.etihad.presentation.views.pageIndicator.PageIndicatorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the staff travel layout. It holds a page indicator, travel and history lists
 * and the included toolbar. PageIndicatorView here is the app's own class, not the com.rd one used
 * by the priority access layout.
 */
public abstract class FragmentStaffTravelBinding extends ViewDataBinding {
    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final RecyclerView travelList;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ItemToolbarBinding toolbar;

    @Bindable
    public StaffTravelViewModel viewModel;

    public FragmentStaffTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      @NonNull PageIndicatorView pageIndicator, @NonNull RecyclerView travelList,
                                      @NonNull RecyclerView historyList, @NonNull SwipeRefreshLayout swipeRefresh,
                                      @NonNull ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.travelList = travelList;
        this.historyList = historyList;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FragmentStaffTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_staff_travel, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStaffTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaffTravelBinding>inflateInternal(inflater, R.layout.fragment_staff_travel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaffTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_staff_travel, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStaffTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaffTravelBinding>inflateInternal(inflater, R.layout.fragment_staff_travel, null, false, component);
  }

  public static FragmentStaffTravelBinding bind(@NonNull View view) {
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
  public static FragmentStaffTravelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStaffTravelBinding)bind(component, view, R.layout.fragment_staff_travel);
  }

  @Nullable
  public StaffTravelViewModel getViewModel() {
    return viewModel;
  }
}
