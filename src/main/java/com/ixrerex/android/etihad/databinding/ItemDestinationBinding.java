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
}
