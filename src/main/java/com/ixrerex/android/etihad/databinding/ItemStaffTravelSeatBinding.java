package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels.RvModelStaffTravelSeat;

/**
 * Base binding for the staff seat card. It shows either an assigned seat or a boarding priority,
 * along with upgrade chances.
 */
public abstract class ItemStaffTravelSeatBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView seatNumber;

  @Bindable
  public RvModelStaffTravelSeat mSeat;

  @NonNull
  public final TextView seatText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView priorityIcon;

  @NonNull
  public final TextView priorityText;

  public ItemStaffTravelSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView seatNumber, MaterialCardView card,
      TextView seatText, ImageView staffIcon, TextView statusText, ImageView updateIcon,
      TextView updatePriorityText) {
    super(_bindingComponent, _root, _localFieldCount);
    // priorityIcon holds updateIcon and priorityText holds updatePriorityText. card and staffIcon
    // are accepted but this class keeps no field for them.
    this.icon = icon;
    this.seatNumber = seatNumber;
    this.seatText = seatText;
    this.statusText = statusText;
    this.priorityIcon = updateIcon;
    this.priorityText = updatePriorityText;
  }

  public abstract void setSeat(@Nullable RvModelStaffTravelSeat seat);
}
