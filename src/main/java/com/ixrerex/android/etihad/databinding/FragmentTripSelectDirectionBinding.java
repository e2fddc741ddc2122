package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel;

/**
 * Holds the three option cards. The implementation keeps the four bound text views.
 */
public abstract class FragmentTripSelectDirectionBinding extends ViewDataBinding {

  public static final int defaultTag = 0;

  @NonNull
  public final MaterialCardView chauffeurCard;

  @NonNull
  public final MaterialCardView directionCard;

  @NonNull
  public final MaterialCardView uberCard;

  @Bindable
  public TripSelectDirectionViewModel viewModel;

  public FragmentTripSelectDirectionBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ImageView carDirection, ImageView chauffeur,
                                               MaterialCardView chauffeurCard, MaterialCardView directionCard,
                                               MaterialCardView uberCard, ImageView uberIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chauffeurCard = chauffeurCard;
    this.directionCard = directionCard;
    this.uberCard = uberCard;
  }

  public abstract void setViewModel(@Nullable TripSelectDirectionViewModel viewModel);
}
