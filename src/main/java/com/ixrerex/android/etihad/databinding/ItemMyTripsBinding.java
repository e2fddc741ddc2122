package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.data.uimodels.MyTripsUiModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the views of one trip card in the trips list, bound from a MyTripsUiModel.
 */
public abstract class ItemMyTripsBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView tripOptionsButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final MaterialCardView tripCard;

  @NonNull
  public final TextView titleView;

  @Bindable
  public MyTripsUiModel mTripsUiModel;

  /**
   * The arguments are assigned by name. Their order differs from both the field order and the
   * array indices the implementation passes.
   */
  public ItemMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout countryFromLayout, TextView nameView, TextView codeView,
      View divider, LinearLayout detailsLayout, MaterialCardView tripCard, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameView = nameView;
    this.codeView = codeView;
    this.detailsLayout = detailsLayout;
    this.tripCard = tripCard;
    this.tripOptionsButton = iconView;
  }

  /**
   * Accepts null. All texts are cleared and iconView is hidden.
   */
  public abstract void setTripsUiModel(@Nullable MyTripsUiModel tripsUiModel);

  @NonNull
  public static ItemMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_trips, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyTripsBinding>inflateInternal(inflater, R.layout.item_my_trips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_my_trips, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyTripsBinding>inflateInternal(inflater, R.layout.item_my_trips, null, false, component);
  }

  public static ItemMyTripsBinding bind(@NonNull View view) {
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
  public static ItemMyTripsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyTripsBinding)bind(component, view, R.layout.item_my_trips);
  }

  @Nullable
  public MyTripsUiModel getTripsUiModel() {
    return mTripsUiModel;
  }
}
