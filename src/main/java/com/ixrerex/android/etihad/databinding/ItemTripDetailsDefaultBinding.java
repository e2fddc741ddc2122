package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelDefault;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixrerex.android.etihad.R;

/**
 * Layout binding for the default card info view
 */
public abstract class ItemTripDetailsDefaultBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the card view found in the layout. The local field count tells the base class how
     * many observables this binding watches.
     */
    public ItemTripDetailsDefaultBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public static final int zeroFlag = 0;

    /**
     * Card layout container
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * {@link RvModelDefault} to provide data to bind
     */
    @Bindable
    public RvModelDefault rvModel;

    /**
     * Setting a model, or null, schedules a rebind of the icon and the text.
     */
    public abstract void setRvModel(@Nullable RvModelDefault rvModel);

  @NonNull
  public static ItemTripDetailsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_default, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripDetailsDefaultBinding>inflateInternal(inflater, R.layout.item_trip_details_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripDetailsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_default, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTripDetailsDefaultBinding>inflateInternal(inflater, R.layout.item_trip_details_default, null, false, component);
  }

  public static ItemTripDetailsDefaultBinding bind(@NonNull View view) {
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
  public static ItemTripDetailsDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTripDetailsDefaultBinding)bind(component, view, R.layout.item_trip_details_default);
  }

  @Nullable
  public RvModelDefault getRvModel() {
    return rvModel;
  }
}
