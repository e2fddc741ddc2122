package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelTripCheckIn;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the trip check-in card. Only card is kept; bellIcon is accepted but this class
 * keeps no field for it.
 */
public abstract class ItemTripCheckInBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final MaterialCardView card;

  @Bindable
  public RvModelTripCheckIn mCheckIn;

  public ItemTripCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bellIcon, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * Binds the trip check-in model shown on the card. Null is accepted.
   */
  public abstract void setCheckIn(@Nullable RvModelTripCheckIn checkIn);

  @NonNull
  public static ItemTripCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_check_in, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripCheckInBinding>inflateInternal(inflater, R.layout.item_trip_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_check_in, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTripCheckInBinding>inflateInternal(inflater, R.layout.item_trip_check_in, null, false, component);
  }

  public static ItemTripCheckInBinding bind(@NonNull View view) {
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
  public static ItemTripCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTripCheckInBinding)bind(component, view, R.layout.item_trip_check_in);
  }

  @Nullable
  public RvModelTripCheckIn getCheckIn() {
    return mCheckIn;
  }
}
