package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelPair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixrerex.android.etihad.R;

/**
 * Layout binding for the pair card view
 */
public abstract class ItemTripDetailsPairBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the two cards of the pair, which are stored as firstCard and secondCard.
     */
    public ItemTripDetailsPairBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView firstCard, com.google.android.material.card.MaterialCardView secondCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public static final int zeroFlag = 0;

    /**
     * First card view
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    /**
     * Second card view
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;

    /**
     * {@link RvModelPair} to provide data to bind
     */
    @Bindable
    public RvModelPair rvModel;

    /**
     * Setting a model, or null, schedules a rebind of both cards. With null, the second card is
     * hidden.
     */
    public abstract void setRvModel(@Nullable RvModelPair rvModel);

  @NonNull
  public static ItemTripDetailsPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_pair, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripDetailsPairBinding>inflateInternal(inflater, R.layout.item_trip_details_pair, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripDetailsPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_pair, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTripDetailsPairBinding>inflateInternal(inflater, R.layout.item_trip_details_pair, null, false, component);
  }

  public static ItemTripDetailsPairBinding bind(@NonNull View view) {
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
  public static ItemTripDetailsPairBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTripDetailsPairBinding)bind(component, view, R.layout.item_trip_details_pair);
  }

  @Nullable
  public RvModelPair getRvModel() {
    return rvModel;
  }
}
