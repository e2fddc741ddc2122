package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelAuhTravelUpdates;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class ItemAuhTravelUpdatesBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModelAuhTravelUpdates mModel;

   @NonNull
   public final MaterialCardView cardView;

   @NonNull
   public final TextView subtitleView;

   @NonNull
   public final TextView titleView;

   /**
    * The flow helper is accepted but not kept in a field. Only the card and the two text views can
    * be reached from outside.
    */
   public ItemAuhTravelUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
         MaterialCardView cardView, TextView subtitleView, Flow flow, TextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }

   /**
    * Null is allowed. How a null model renders is left to the subclass.
    */
   public abstract void setModel(@Nullable RvModelAuhTravelUpdates model);

  @NonNull
  public static ItemAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_auh_travel_updates, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuhTravelUpdatesBinding>inflateInternal(inflater, R.layout.item_auh_travel_updates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_auh_travel_updates, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAuhTravelUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAuhTravelUpdatesBinding>inflateInternal(inflater, R.layout.item_auh_travel_updates, null, false, component);
  }

  public static ItemAuhTravelUpdatesBinding bind(@NonNull View view) {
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
  public static ItemAuhTravelUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuhTravelUpdatesBinding)bind(component, view, R.layout.item_auh_travel_updates);
  }

  @Nullable
  public RvModelAuhTravelUpdates getModel() {
    return mModel;
  }
}
