package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelTripSummary;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for a trip summary row. It holds the view references the layout exposes and the
 * bound RvModelTripSummary. The binding logic itself lives in ItemTripSummaryBindingImpl.
 */
public abstract class ItemTripSummaryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView arrivalAirportIata;

  @NonNull
  public final TextView arrivalCity;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView arrivalTimeZone;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final TextView departureAirportIata;

  @NonNull
  public final TextView departureCity;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView departureTimeZone;

  @NonNull
  public final TextView status;

  @NonNull
  public final MaterialCardView tripSummaryCard;

  @NonNull
  public final ConstraintLayout tripSummaryRootLayer;

  /**
   * Last value passed to setTripSummary. It may be null, in which case the row shows empty texts
   * at full opacity.
   */
  @Bindable
  public RvModelTripSummary mTripSummary;

  public ItemTripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivalAirportIata, TextView arrivalCity, TextView arrivalTime,
      TextView arrivalTimeZone, TextView arrivalTitle, TextView departureAirportIata,
      TextView departureCity, TextView departureTime, ImageView directionIconPlane,
      View directionLine, View divider, TextView departureTimeZone, TextView status,
      MaterialCardView tripSummaryCardView, ConstraintLayout tripSummaryRootLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalAirportIata = arrivalAirportIata;
    this.arrivalCity = arrivalCity;
    this.arrivalTime = arrivalTime;
    this.arrivalTimeZone = arrivalTimeZone;
    this.arrivalTitle = arrivalTitle;
    this.departureAirportIata = departureAirportIata;
    this.departureCity = departureCity;
    this.departureTime = departureTime;
    this.departureTimeZone = departureTimeZone;
    this.status = status;
    this.tripSummaryCard = tripSummaryCardView;
    this.tripSummaryRootLayer = tripSummaryRootLayer;
  }

  /**
   * Accepts null. It stores the model and schedules a rebind instead of updating the views
   * immediately.
   */
  public abstract void setTripSummary(@Nullable RvModelTripSummary tripSummary);

  @NonNull
  public static ItemTripSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_summary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripSummaryBinding>inflateInternal(inflater, R.layout.item_trip_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_summary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTripSummaryBinding>inflateInternal(inflater, R.layout.item_trip_summary, null, false, component);
  }

  public static ItemTripSummaryBinding bind(@NonNull View view) {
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
  public static ItemTripSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTripSummaryBinding)bind(component, view, R.layout.item_trip_summary);
  }

  @Nullable
  public RvModelTripSummary getTripSummary() {
    return mTripSummary;
  }
}
