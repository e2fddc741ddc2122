package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelBoardingPass;

public abstract class ItemBoardingPassBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @NonNull
   public final MaterialCardView cardView;

   /**
    * Of the three views passed in, only the card is stored. The check-in and seat images cannot be
    * reached through this class.
    */
   public ItemBoardingPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView anciStandardSeatView, MaterialCardView cardView, ImageView checkInView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
   }

   /**
    * Accepts a nullable pass.
    */
   public abstract void setPass(@Nullable RvModelBoardingPass pass);
}
