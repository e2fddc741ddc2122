package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.newbooking.search.RvModel;

/**
 * Holds the code and name text views of one airport row. Both are final and set once in the
 * constructor; model and text reach the layout only through the abstract setters.
 */
public abstract class ItemAirportSearchBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModel mModel;

   @Bindable
   public String mText;

   @NonNull
   public final TextView codeView;

   @NonNull
   public final TextView nameView;

   public ItemAirportSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView codeView, TextView nameView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.codeView = codeView;
      this.nameView = nameView;
   }

   /**
    * Either setter accepts null.
    */
   public abstract void setModel(@Nullable RvModel model);

   public abstract void setText(@Nullable String text);
}
