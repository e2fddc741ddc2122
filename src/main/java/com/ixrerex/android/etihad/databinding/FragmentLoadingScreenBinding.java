package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.loadingScreen.LoadingScreenViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentLoadingScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public LoadingScreenViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentLoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the view model, mark it dirty and request a rebind. setVariable
   * with id 17 routes here.
   */
  public abstract void setViewModel(@Nullable LoadingScreenViewModel viewModel);

  @NonNull
  public static FragmentLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_loading_screen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingScreenBinding>inflateInternal(inflater, R.layout.fragment_loading_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_loading_screen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingScreenBinding>inflateInternal(inflater, R.layout.fragment_loading_screen, null, false, component);
  }

  public static FragmentLoadingScreenBinding bind(@NonNull View view) {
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
  public static FragmentLoadingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoadingScreenBinding)bind(component, view, R.layout.fragment_loading_screen);
  }

  @Nullable
  public LoadingScreenViewModel getViewModel() {
    return mViewModel;
  }
}
