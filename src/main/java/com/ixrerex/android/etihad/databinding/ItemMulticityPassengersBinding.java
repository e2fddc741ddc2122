package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPassengers;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the passengers card. It holds the included input button binding and its card.
 */
public abstract class ItemMulticityPassengersBinding extends ViewDataBinding {
    @NonNull
    public final LayoutInputButtonBinding passengersInput;
    @Bindable
    public RvModelMulticityPassengers passengers;
    @NonNull
    public final MaterialCardView passengersCard;

    /**
     * The Impl passes 2 for _localFieldCount, for the included button and the passengers model.
     */
    public ItemMulticityPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutInputButtonBinding passengersInput, MaterialCardView passengersCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengersInput = passengersInput;
        this.passengersCard = passengersCard;
    }

    public abstract void setPassengers(@Nullable RvModelMulticityPassengers passengers);

  @NonNull
  public static ItemMulticityPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_passengers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityPassengersBinding>inflateInternal(inflater, R.layout.item_multicity_passengers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticityPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_passengers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityPassengersBinding>inflateInternal(inflater, R.layout.item_multicity_passengers, null, false, component);
  }

  public static ItemMulticityPassengersBinding bind(@NonNull View view) {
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
  public static ItemMulticityPassengersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticityPassengersBinding)bind(component, view, R.layout.item_multicity_passengers);
  }

  @Nullable
  public RvModelMulticityPassengers getPassengers() {
    return passengers;
  }
}
