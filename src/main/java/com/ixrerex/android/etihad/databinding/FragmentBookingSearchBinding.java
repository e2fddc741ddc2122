package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.newbooking.search.SearchBookingViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the view references for the search layout. toolbar is the nested binding of the included
 * item_toolbar. mViewModel is assigned through setVariable in the subclass.
 */
public abstract class FragmentBookingSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public SearchBookingViewModel mViewModel;

  public FragmentBookingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchView searchView, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSearchBinding>inflateInternal(inflater, R.layout.fragment_booking_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSearchBinding>inflateInternal(inflater, R.layout.fragment_booking_search, null, false, component);
  }

  public static FragmentBookingSearchBinding bind(@NonNull View view) {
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
  public static FragmentBookingSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingSearchBinding)bind(component, view, R.layout.fragment_booking_search);
  }

  @Nullable
  public SearchBookingViewModel getViewModel() {
    return mViewModel;
  }
}
