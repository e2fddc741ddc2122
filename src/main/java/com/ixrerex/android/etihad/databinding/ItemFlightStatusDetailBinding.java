/*
 * Declares the data-bound item for a flight status detail: twelve views from
 * item_flight_status_detail, namely ten text views, a status icon and a notification switch, plus
 * the bindable RvModelFlightStatusDetail they display. Instances come from the static inflate and
 * bind methods, which hand the layout id to the data binding library. setDetail is left abstract,
 * while getDetail only reads the stored field. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail;
import com.ixrerex.android.etihad.presentation.views.dashedLineView.DashedLineView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class ItemFlightStatusDetailBinding extends ViewDataBinding {
  /**
   * A public constant assigned 0 in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each view field is final and set once in the constructor from the argument of the same role.
   */
  @NonNull
  public final TextView aircraftText;

  @NonNull
  public final TextView arrivalCityText;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView departureCityText;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView flightNumberText;

  @NonNull
  public final TextView gateText;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView terminalText;

  /**
   * Holds the current model; getDetail returns it unchanged, and it is null until assigned.
   */
  @Bindable
  public RvModelFlightStatusDetail mDetail;

  /**
   * The duration line, dividers, guidelines and status card passed in are not stored; only the
   * twelve views assigned below become fields.
   */
  public ItemFlightStatusDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aircraftText, TextView arrivalCityText, TextView arrivalTimeText,
      TextView departureCityText, TextView departureTimeText, DashedLineView durationsLine,
      TextView durationText, TextView flightNumberText, TextView gateText, TextView statusText,
      View divider, Guideline guideline1, Guideline guideline2, ImageView statusIcon,
      TextView terminalText, View firstDivider, View secondDivider, MaterialCardView statusCard,
      SwitchCompat notificationSwitch) {
    // The super call records the binding component, the root view and the number of observed local
    // fields before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.aircraftText = aircraftText;
    this.arrivalCityText = arrivalCityText;
    this.arrivalTimeText = arrivalTimeText;
    this.departureCityText = departureCityText;
    this.departureTimeText = departureTimeText;
    this.durationText = durationText;
    this.flightNumberText = flightNumberText;
    this.gateText = gateText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.terminalText = terminalText;
    this.notificationSwitch = notificationSwitch;
  }

  /**
   * The implementing class decides how a new model is stored, observed and scheduled for
   * rebinding.
   */
  public abstract void setDetail(@Nullable RvModelFlightStatusDetail detail);

  @NonNull
  public static ItemFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_status_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_flight_status_detail into root, attaching it only if
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemFlightStatusDetailBinding>inflateInternal(inflater, R.layout.item_flight_status_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_status_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the new view gets no layout params from a parent.
    return ViewDataBinding.<ItemFlightStatusDetailBinding>inflateInternal(inflater, R.layout.item_flight_status_detail, null, false, component);
  }

  public static ItemFlightStatusDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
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
  public static ItemFlightStatusDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout id, which is cast
    // to this type.
    return (ItemFlightStatusDetailBinding)bind(component, view, R.layout.item_flight_status_detail);
  }

  @Nullable
  public RvModelFlightStatusDetail getDetail() {
    // Returns the current model, or null if none has been set.
    return mDetail;
  }
}
