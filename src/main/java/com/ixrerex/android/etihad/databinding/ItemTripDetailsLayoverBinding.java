package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelLayover;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixrerex.android.etihad.R;

/**
 * Layout binding for the layover card view
 */
public abstract class ItemTripDetailsLayoverBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Receives the card, the icon and the label view, but only labelView is kept as a field.
     */
    public ItemTripDetailsLayoverBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView, android.widget.ImageView icon, android.widget.TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public static final int zeroFlag = 0;

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * {@link RvModelLayover} to provide data
     */
    @Bindable
    public RvModelLayover rvModel;

    /**
     * Setting a model, or null, schedules a rebind of the layover texts and counters.
     */
    public abstract void setRvModel(@Nullable RvModelLayover rvModel);

  @NonNull
  public static ItemTripDetailsLayoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_layover, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsLayoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTripDetailsLayoverBinding>inflateInternal(inflater, R.layout.item_trip_details_layover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripDetailsLayoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_layover, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsLayoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTripDetailsLayoverBinding>inflateInternal(inflater, R.layout.item_trip_details_layover, null, false, component);
  }

  public static ItemTripDetailsLayoverBinding bind(@NonNull View view) {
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
  public static ItemTripDetailsLayoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTripDetailsLayoverBinding)bind(component, view, R.layout.item_trip_details_layover);
  }

  @Nullable
  public RvModelLayover getRvModel() {
    return rvModel;
  }
}
