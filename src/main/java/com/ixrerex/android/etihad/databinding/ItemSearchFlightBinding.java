package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelSearchFlight;

/**
 * Base for the search-flight item. primaryCard comes from materialCardView, iconView from
 * flightReference, and secondaryCard from searchFlightCard. searchFlightIcon is not stored.
 */
public abstract class ItemSearchFlightBinding extends ViewDataBinding {
  public static final int searchFlightVariableId = 0;

  @Bindable
  public RvModelSearchFlight mFlight;

  /**
   * The parameter order must match the subclass's super call.
   */
  public ItemSearchFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView materialCardView,
      android.widget.ImageView flightReference,
      com.google.android.material.card.MaterialCardView searchFlightCard,
      android.widget.ImageView searchFlightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryCard = materialCardView;
    this.iconView = flightReference;
    this.secondaryCard = searchFlightCard;
  }

  public abstract void setFlight(@Nullable RvModelSearchFlight flight);

  @NonNull
  public final com.google.android.material.card.MaterialCardView primaryCard;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView secondaryCard;
}
