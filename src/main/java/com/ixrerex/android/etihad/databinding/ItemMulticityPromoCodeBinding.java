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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static ItemMulticityPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_promo_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityPromoCodeBinding>inflateInternal(inflater, R.layout.item_multicity_promo_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_promo_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityPromoCodeBinding>inflateInternal(inflater, R.layout.item_multicity_promo_code, null, false, component);
  }

  public static ItemMulticityPromoCodeBinding bind(@NonNull View view) {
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
  public static ItemMulticityPromoCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticityPromoCodeBinding)bind(component, view, R.layout.item_multicity_promo_code);
  }

  @Nullable
  public RvModelMulticityPromoCode getPromoCode() {
    return mPromoCode;
  }
}
