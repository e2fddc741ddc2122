package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelFlightLoadGraphs;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Keeps the header, the two label texts and the three graph layouts of a flight load card. The
 * other constructor arguments are not stored.
 */
public abstract class ItemFlightLoadGraphsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView labelTextOne;

  @NonNull
  public final TextView labelTextTwo;

  @NonNull
  public final ConstraintLayout graphicLayout1;

  @NonNull
  public final ConstraintLayout graphicLayout2;

  @NonNull
  public final ConstraintLayout graphicLayout3;

  @Bindable
  public RvModelFlightLoadGraphs mGraphs;

  /**
   * The subclass must pass views in exactly this order. Several arguments share a type, such as
   * the six ProgressBars and the TextViews, so a swap still compiles but binds the wrong view.
   */
  public ItemFlightLoadGraphsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar businessBar, ProgressBar businessBarCheckedIn,
      TextView businessLabel, TextView businessSeat, View colorRectangleBooked,
      View colorRectangleCheckedIn, View colorRectangleOpen, ProgressBar economyBar,
      ProgressBar economyBarCheckedIn, TextView economyLabel, TextView economySeat,
      ProgressBar firstBar, ProgressBar firstBarCheckedIn, TextView firstLabel, TextView firstSeat,
      TextView headerText, ConstraintLayout graphLayout1, ConstraintLayout graphLayout2,
      ConstraintLayout graphLayout3, TextView labelTextOne, TextView labelTextTwo,
      MaterialCardView passengerCard, TextView slashFirst, TextView slashSecond, ImageView tail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.labelTextOne = labelTextOne;
    this.labelTextTwo = labelTextTwo;
    this.graphicLayout1 = graphLayout1;
    this.graphicLayout2 = graphLayout2;
    this.graphicLayout3 = graphLayout3;
  }

  /**
   * Stores the graphs model and schedules a rebind. Null is accepted and clears all four bound
   * texts.
   */
  public abstract void setGraphs(@Nullable RvModelFlightLoadGraphs graphs);

  @NonNull
  public static ItemFlightLoadGraphsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_load_graphs, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightLoadGraphsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightLoadGraphsBinding>inflateInternal(inflater, R.layout.item_flight_load_graphs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightLoadGraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flight_load_graphs, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlightLoadGraphsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFlightLoadGraphsBinding>inflateInternal(inflater, R.layout.item_flight_load_graphs, null, false, component);
  }

  public static ItemFlightLoadGraphsBinding bind(@NonNull View view) {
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
  public static ItemFlightLoadGraphsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlightLoadGraphsBinding)bind(component, view, R.layout.item_flight_load_graphs);
  }

  @Nullable
  public RvModelFlightLoadGraphs getGraphs() {
    return mGraphs;
  }
}
