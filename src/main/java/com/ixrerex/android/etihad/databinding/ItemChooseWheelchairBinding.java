package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.RvModelChooseWheelchair;

/**
 * Has the same shape as ItemChooseMealBinding but is typed to the wheelchair model.
 */
public abstract class ItemChooseWheelchairBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModelChooseWheelchair mModel;

   @NonNull
   public final ImageView iconView;

   @NonNull
   public final TextView nameView;

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * The divider is accepted but not stored. The icon, name and root layout are the only views
    * kept.
    */
   public ItemChooseWheelchairBinding(Object _bindingComponent, View _root,
         int _localFieldCount, ImageView iconView, View divider, TextView nameView,
         ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
      this.nameView = nameView;
      this.rootLayout = rootLayout;
   }

   /**
    * Null is accepted. It hides the icon and clears the name in the subclass.
    */
   public abstract void setModel(@Nullable RvModelChooseWheelchair model);
}
