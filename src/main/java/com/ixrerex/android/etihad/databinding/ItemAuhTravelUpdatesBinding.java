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
}
