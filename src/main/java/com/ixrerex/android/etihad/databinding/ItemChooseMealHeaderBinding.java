package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMealHeader;

/**
 * Declares no view fields. The header text view exists only in ItemChooseMealHeaderBindingImpl, as
 * mboundView1.
 */
public abstract class ItemChooseMealHeaderBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModelChooseMealHeader mModel;

   public ItemChooseMealHeaderBinding(Object _bindingComponent, View _root,
         int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   /**
    * Null is accepted. It clears the header text in the subclass.
    */
   public abstract void setModel(@Nullable RvModelChooseMealHeader model);
}
