package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelDestination;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the views of one destination item and the model bound to them. The subclass decides how
 * model fields reach these views.
 */
public abstract class ItemDestinationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ImageView destinationImage;

  @NonNull
  public final MaterialCardView destinationCard;

  @NonNull
  public final TextView titleText;

  @Bindable
  public RvModelDestination mDestination;

  public ItemDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialCardView destinationCard, ImageView destinationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destinationImage = destinationImage;
    this.destinationCard = destinationCard;
    this.titleText = titleText;
  }

  /**
   * Stores the model, marks it changed and schedules a rebind. Null is accepted and clears the
   * title and image.
   */
  public abstract void setDestination(@Nullable RvModelDestination destination);

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_destination, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDestinationBinding>inflateInternal(inflater, R.layout.item_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_destination, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDestinationBinding>inflateInternal(inflater, R.layout.item_destination, null, false, component);
  }

  public static ItemDestinationBinding bind(@NonNull View view) {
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
  public static ItemDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDestinationBinding)bind(component, view, R.layout.item_destination);
  }

  @Nullable
  public RvModelDestination getDestination() {
    return mDestination;
  }
}
