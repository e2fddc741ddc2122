package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadNumbers;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Keeps three of the four column layouts of a flight load numbers card. The first column, the card
 * and the tail image are constructor arguments only.
 */
public abstract class ItemFlightLoadNumbersBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final LinearLayout fourthColumn;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final LinearLayout thirdColumn;

  @Bindable
  public RvModelFlightLoadNumbers mNumbers;

  /**
   * The subclass must keep this argument order. The four LinearLayout columns share a type, so a
   * swap compiles but binds the wrong column.
   */
  public ItemFlightLoadNumbersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstColumn, LinearLayout fourthColumn,
      MaterialCardView passengerCard, LinearLayout secondColumn, ImageView tail,
      LinearLayout thirdColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthColumn = fourthColumn;
    this.secondColumn = secondColumn;
    this.thirdColumn = thirdColumn;
  }

  /**
   * Stores the numbers model and schedules a rebind. Null is accepted and clears the eight texts.
   */
  public abstract void setNumbers(@Nullable RvModelFlightLoadNumbers numbers);

  @NonNull
  public static ItemFlightLoadNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_load_numbers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightLoadNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightLoadNumbersBinding>inflateInternal(inflater, R.layout.item_flight_load_numbers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightLoadNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_load_numbers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightLoadNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightLoadNumbersBinding>inflateInternal(inflater, R.layout.item_flight_load_numbers, null, false, component);
  }

  public static ItemFlightLoadNumbersBinding bind(@NonNull View view) {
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
  public static ItemFlightLoadNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlightLoadNumbersBinding)bind(component, view, R.layout.item_flight_load_numbers);
  }

  @Nullable
  public RvModelFlightLoadNumbers getNumbers() {
    return mNumbers;
  }
}
