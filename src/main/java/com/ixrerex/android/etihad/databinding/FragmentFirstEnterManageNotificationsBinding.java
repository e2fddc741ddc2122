package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the first-launch notification prompt views. The bell icon and both guidelines are
 * constructor arguments but are not kept as fields.
 */
public abstract class FragmentFirstEnterManageNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public FirstEnterManageNotificationsViewModel mViewModel;

  public FragmentFirstEnterManageNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bellIcon, TextView descriptionText,
      MaterialButton continueButton, Guideline endGuideline, Guideline startGuideline,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static FragmentFirstEnterManageNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_first_enter_manage_notifications, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFirstEnterManageNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstEnterManageNotificationsBinding>inflateInternal(inflater, R.layout.fragment_first_enter_manage_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstEnterManageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_first_enter_manage_notifications, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFirstEnterManageNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstEnterManageNotificationsBinding>inflateInternal(inflater, R.layout.fragment_first_enter_manage_notifications, null, false, component);
  }

  public static FragmentFirstEnterManageNotificationsBinding bind(@NonNull View view) {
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
  public static FragmentFirstEnterManageNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirstEnterManageNotificationsBinding)bind(component, view, R.layout.fragment_first_enter_manage_notifications);
  }

  @Nullable
  public FirstEnterManageNotificationsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FirstEnterManageNotificationsViewModel ViewModel);
}
