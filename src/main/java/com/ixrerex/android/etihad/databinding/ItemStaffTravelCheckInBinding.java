package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the staff check-in card. card and staffIcon are accepted but this class keeps
 * no field for them.
 */
public abstract class ItemStaffTravelCheckInBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @Bindable
  public RvModelStaffTravelCheckIn mCheckIn;

  public ItemStaffTravelCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView staffIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which clears the card's texts.
   */
  public abstract void setCheckIn(@Nullable RvModelStaffTravelCheckIn checkIn);

  @NonNull
  public static ItemStaffTravelCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_staff_travel_check_in, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemStaffTravelCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffTravelCheckInBinding>inflateInternal(inflater, R.layout.item_staff_travel_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffTravelCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_staff_travel_check_in, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemStaffTravelCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffTravelCheckInBinding>inflateInternal(inflater, R.layout.item_staff_travel_check_in, null, false, component);
  }

  public static ItemStaffTravelCheckInBinding bind(@NonNull View view) {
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
  public static ItemStaffTravelCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStaffTravelCheckInBinding)bind(component, view, R.layout.item_staff_travel_check_in);
  }

  @Nullable
  public RvModelStaffTravelCheckIn getCheckIn() {
    return mCheckIn;
  }
}
