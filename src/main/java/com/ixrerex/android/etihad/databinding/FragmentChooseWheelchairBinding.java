package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * View references for the wheelchair choice screen. toolbar is the nested binding of the included
 * item_toolbar. mViewModel is assigned through setVariable in a subclass.
 */
public abstract class FragmentChooseWheelchairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public ChooseWheelchairViewModel mViewModel;

  public FragmentChooseWheelchairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MaterialButton confirmButton,
      ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.saveButton = confirmButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChooseWheelchairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_wheelchair, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseWheelchairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseWheelchairBinding>inflateInternal(inflater, R.layout.fragment_choose_wheelchair, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseWheelchairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_wheelchair, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseWheelchairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseWheelchairBinding>inflateInternal(inflater, R.layout.fragment_choose_wheelchair, null, false, component);
  }

  public static FragmentChooseWheelchairBinding bind(@NonNull View view) {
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
  public static FragmentChooseWheelchairBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseWheelchairBinding)bind(component, view, R.layout.fragment_choose_wheelchair);
  }

  @Nullable
  public ChooseWheelchairViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChooseWheelchairViewModel ViewModel);
}
