package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusTracker;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for the flight status tracker row. It exposes the views that have ids and the bound
 * RvModelFlightStatusTracker.
 */
public abstract class ItemFlightStatusTrackerBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView terminalText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MaterialCardView trackFlightCard;

  @NonNull
  public final SwitchCompat trackerSwitch;

  /**
   * Written by setTracker in the subclass, which also registers the model for change events.
   */
  @Bindable
  public RvModelFlightStatusTracker mTracker;

  /**
   * The parameter order must match the casts in ItemFlightStatusTrackerBindingImpl, because the
   * views are matched by position.
   */
  public ItemFlightStatusTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout frameLayout, FrameLayout frameLayout3, ImageView statusIcon,
      TextView departureText, TextView arrivalText, TextView cityText, TextView terminalText,
      TextView timeText, MaterialCardView trackerCard, SwitchCompat trackerSwitch,
      ConstraintLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.departureText = departureText;
    this.arrivalText = arrivalText;
    this.cityText = cityText;
    this.terminalText = terminalText;
    this.timeText = timeText;
    this.trackFlightCard = trackerCard;
    this.trackerSwitch = trackerSwitch;
  }

  public abstract void setTracker(@Nullable RvModelFlightStatusTracker tracker);

  @NonNull
  public static ItemFlightStatusTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_status_tracker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightStatusTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightStatusTrackerBinding>inflateInternal(inflater, R.layout.item_flight_status_tracker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightStatusTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_status_tracker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightStatusTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightStatusTrackerBinding>inflateInternal(inflater, R.layout.item_flight_status_tracker, null, false, component);
  }

  public static ItemFlightStatusTrackerBinding bind(@NonNull View view) {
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
  public static ItemFlightStatusTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlightStatusTrackerBinding)bind(component, view, R.layout.item_flight_status_tracker);
  }

  @Nullable
  public RvModelFlightStatusTracker getTracker() {
    return mTracker;
  }
}
