package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelCheckIn;

/**
 * Base binding for the staff check-in card. card and staffIcon are accepted but this class keeps
 * no field for them.
 */
public abstract class ItemStaffTravelCheckInBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @Bindable
  public RvModelStaffTravelCheckIn mCheckIn;

  public ItemStaffTravelCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ImageView staffIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which clears the card's texts.
   */
  public abstract void setCheckIn(@Nullable RvModelStaffTravelCheckIn checkIn);
}
