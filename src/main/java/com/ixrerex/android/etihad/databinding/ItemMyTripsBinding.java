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
  public final ImageView iconView;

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
    this.iconView = iconView;
  }

  /**
   * Accepts null. All texts are cleared and iconView is hidden.
   */
  public abstract void setTripsUiModel(@Nullable MyTripsUiModel tripsUiModel);
}
