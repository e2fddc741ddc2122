package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for the search-flight item. primaryCard comes from materialCardView, iconView from
 * flightReference, and secondaryCard from searchFlightCard. searchFlightIcon is not stored.
 */
public abstract class ItemSearchFlightBinding extends ViewDataBinding {
  public static final int searchFlightVariableId = 1;

  @Bindable
  public RvModelSearchFlight mFlight;

  /**
   * The parameter order must match the subclass's super call.
   */
  public ItemSearchFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView materialCardView,
      android.widget.ImageView flightReference,
      com.google.android.material.card.MaterialCardView searchFlightCard,
      android.widget.ImageView searchFlightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryCard = materialCardView;
    this.iconView = flightReference;
    this.secondaryCard = searchFlightCard;
  }

  public abstract void setFlight(@Nullable RvModelSearchFlight flight);

  @NonNull
  public final com.google.android.material.card.MaterialCardView primaryCard;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView secondaryCard;

  @NonNull
  public static ItemSearchFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_flight, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFlightBinding>inflateInternal(inflater, R.layout.item_search_flight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_flight, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFlightBinding>inflateInternal(inflater, R.layout.item_search_flight, null, false, component);
  }

  public static ItemSearchFlightBinding bind(@NonNull View view) {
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
  public static ItemSearchFlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchFlightBinding)bind(component, view, R.layout.item_search_flight);
  }

  @Nullable
  public RvModelSearchFlight getFlight() {
    return mFlight;
  }
}
