package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the staff seat card. It shows either an assigned seat or a boarding priority,
 * along with upgrade chances.
 */
public abstract class ItemStaffTravelSeatBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView boardingPriorityCircle;

  @NonNull
  public final TextView boardingPriorityValue;

  @Bindable
  public RvModelStaffTravelSeat mSeat;

  @NonNull
  public final TextView seatText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView updatePriorityCircle;

  @NonNull
  public final TextView updatePriorityValue;

  public ItemStaffTravelSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView seatNumber, MaterialCardView card,
      TextView seatText, ImageView staffIcon, TextView statusText, ImageView updateIcon,
      TextView updatePriorityText) {
    super(_bindingComponent, _root, _localFieldCount);
    // updatePriorityCircle holds updateIcon and updatePriorityValue holds updatePriorityText. card and staffIcon
    // are accepted but this class keeps no field for them.
    this.boardingPriorityCircle = icon;
    this.boardingPriorityValue = seatNumber;
    this.seatText = seatText;
    this.statusText = statusText;
    this.updatePriorityCircle = updateIcon;
    this.updatePriorityValue = updatePriorityText;
  }

  public abstract void setSeat(@Nullable RvModelStaffTravelSeat seat);

  @NonNull
  public static ItemStaffTravelSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_staff_travel_seat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemStaffTravelSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffTravelSeatBinding>inflateInternal(inflater, R.layout.item_staff_travel_seat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffTravelSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_staff_travel_seat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemStaffTravelSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStaffTravelSeatBinding>inflateInternal(inflater, R.layout.item_staff_travel_seat, null, false, component);
  }

  public static ItemStaffTravelSeatBinding bind(@NonNull View view) {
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
  public static ItemStaffTravelSeatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStaffTravelSeatBinding)bind(component, view, R.layout.item_staff_travel_seat);
  }

  @Nullable
  public RvModelStaffTravelSeat getSeat() {
    return mSeat;
  }
}
