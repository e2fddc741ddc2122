package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.RvModelSelectPassengers;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the select-passenger row. It holds the views that the implementation fills from
 * the bound RvModelSelectPassengers.
 */
public abstract class ItemSelectPassengerBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView chevron;

  @Bindable
  public RvModelSelectPassengers mPassengers;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  public ItemSelectPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ConstraintLayout containerInternal, ImageView icon,
      ImageView imageChevron, LinearLayout layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = card;
    // chevron holds the view passed as icon, not imageChevron. containerInternal and imageChevron
    // are accepted but this class keeps no field for them.
    this.chevron = icon;
    this.layout = layout;
    this.title = title;
  }

  public abstract void setPassengers(@Nullable RvModelSelectPassengers passengers);

  @NonNull
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_passenger, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectPassengerBinding>inflateInternal(inflater, R.layout.item_select_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_passenger, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectPassengerBinding>inflateInternal(inflater, R.layout.item_select_passenger, null, false, component);
  }

  public static ItemSelectPassengerBinding bind(@NonNull View view) {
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
  public static ItemSelectPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectPassengerBinding)bind(component, view, R.layout.item_select_passenger);
  }

  @Nullable
  public RvModelSelectPassengers getPassengers() {
    return mPassengers;
  }
}
