package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelTripCheckIn;

/**
 * Base binding for the trip check-in card. Only card is kept; bellIcon is accepted but this class
 * keeps no field for it.
 */
public abstract class ItemTripCheckInBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final MaterialCardView card;

  @Bindable
  public RvModelTripCheckIn mCheckIn;

  public ItemTripCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bellIcon, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * Binds the trip check-in model shown on the card. Null is accepted.
   */
  public abstract void setCheckIn(@Nullable RvModelTripCheckIn checkIn);
}
