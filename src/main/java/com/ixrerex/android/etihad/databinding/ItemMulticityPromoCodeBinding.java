package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode;

/**
 * Holds the views of one promo code row in the multicity list. The model reaches these views only
 * through setPromoCode.
 */
public abstract class ItemMulticityPromoCodeBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @Bindable
  public RvModelMulticityPromoCode mPromoCode;

  /**
   * The view arguments come in a different order from the field declarations, so each one is
   * assigned by name.
   */
  public ItemMulticityPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextInputEditText codeInput, ConstraintLayout container,
      TextInputLayout codeInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.codeInput = codeInput;
    this.container = container;
    this.codeInputLayout = codeInputLayout;
  }

  /**
   * Accepts null. All texts are then cleared and container is shown.
   */
  public abstract void setPromoCode(@Nullable RvModelMulticityPromoCode promoCode);
}
