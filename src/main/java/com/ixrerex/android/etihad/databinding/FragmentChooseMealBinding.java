package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * View references for the meal choice screen. toolbar is the nested binding of the included
 * item_toolbar. mViewModel is assigned through setVariable in the subclass.
 */
public abstract class FragmentChooseMealBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public ChooseMealViewModel mViewModel;

  public FragmentChooseMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MaterialButton confirmButton, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.saveButton = confirmButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChooseMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_meal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseMealBinding>inflateInternal(inflater, R.layout.fragment_choose_meal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_meal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseMealBinding>inflateInternal(inflater, R.layout.fragment_choose_meal, null, false, component);
  }

  public static FragmentChooseMealBinding bind(@NonNull View view) {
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
  public static FragmentChooseMealBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseMealBinding)bind(component, view, R.layout.fragment_choose_meal);
  }

  @Nullable
  public ChooseMealViewModel getViewModel() {
    return mViewModel;
  }
}
