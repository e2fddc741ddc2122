package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding whose only view is the passengers list.
 */
public abstract class FragmentSelectPassengersBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView passengersList;

    public FragmentSelectPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           @NonNull RecyclerView passengersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengersList = passengersList;
    }

  @NonNull
  public static FragmentSelectPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_select_passengers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPassengersBinding>inflateInternal(inflater, R.layout.fragment_select_passengers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_select_passengers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSelectPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPassengersBinding>inflateInternal(inflater, R.layout.fragment_select_passengers, null, false, component);
  }

  public static FragmentSelectPassengersBinding bind(@NonNull View view) {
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
  public static FragmentSelectPassengersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectPassengersBinding)bind(component, view, R.layout.fragment_select_passengers);
  }
}
