package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Views of the trips list. The header, subtitle and action button sit beside the empty layout and
 * the trips list, and those two are never visible together.
 */
public abstract class FragmentMyTripsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final RecyclerView tripsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public MyTripsViewModel mViewModel;

  /**
   * refreshLayout is the layout's root and wraps the other views.
   */
  public FragmentMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout emptyLayout, TextView subtitleText,
      MaterialButton actionButton, RecyclerView tripsRecyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.emptyLayout = emptyLayout;
    this.subtitleText = subtitleText;
    this.loginButton = actionButton;
    this.tripsRecyclerView = tripsRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_trips, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTripsBinding>inflateInternal(inflater, R.layout.fragment_my_trips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_trips, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTripsBinding>inflateInternal(inflater, R.layout.fragment_my_trips, null, false, component);
  }

  public static FragmentMyTripsBinding bind(@NonNull View view) {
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
  public static FragmentMyTripsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyTripsBinding)bind(component, view, R.layout.fragment_my_trips);
  }

  @Nullable
  public MyTripsViewModel getViewModel() {
    return mViewModel;
  }
}
