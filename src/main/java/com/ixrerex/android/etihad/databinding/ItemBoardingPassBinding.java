package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelBoardingPass;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static ItemBoardingPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_boarding_pass, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBoardingPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBoardingPassBinding>inflateInternal(inflater, R.layout.item_boarding_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_boarding_pass, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBoardingPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBoardingPassBinding>inflateInternal(inflater, R.layout.item_boarding_pass, null, false, component);
  }

  public static ItemBoardingPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBoardingPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBoardingPassBinding)bind(component, view, R.layout.item_boarding_pass);
  }
}
