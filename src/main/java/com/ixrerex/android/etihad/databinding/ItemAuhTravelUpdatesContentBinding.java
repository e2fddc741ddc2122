package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.data.ViewLessClickListener;

public abstract class ItemAuhTravelUpdatesContentBinding extends ViewDataBinding {

   @Bindable
   public ViewLessClickListener mClickListener;

   @Bindable
   public String mText;

   @NonNull
   public final MaterialCardView cardView;

   @NonNull
   public final TextView textView;

   /**
    * navigateOutView is accepted but not stored. Only the card and the text view are kept.
    */
   public ItemAuhTravelUpdatesContentBinding(Object _bindingComponent, View _root,
         int _localFieldCount, MaterialCardView cardView, ImageView navigateOutView,
         TextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
      this.textView = textView;
   }

   /**
    * Null is accepted. With no listener, taps on the card do nothing in
    * ItemAuhTravelUpdatesContentBindingImpl.
    */
   public abstract void setClickListener(@Nullable ViewLessClickListener clickListener);

   public abstract void setText(@Nullable String text);
}
