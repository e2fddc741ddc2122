package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the hand baggage info screen. It holds the close button and the terms text and
 * declares no bindable variable.
 */
public abstract class HandBaggageInfoFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView disclaimerAgreementText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The terms text parameter comes before the close button, unlike the field order.
   */
  public HandBaggageInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView termsText, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerAgreementText = termsText;
    this.close = closeButton;
  }

  @NonNull
  public static HandBaggageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.hand_baggage_info_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HandBaggageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HandBaggageInfoFragmentBinding>inflateInternal(inflater, R.layout.hand_baggage_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HandBaggageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.hand_baggage_info_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HandBaggageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HandBaggageInfoFragmentBinding>inflateInternal(inflater, R.layout.hand_baggage_info_fragment, null, false, component);
  }

  public static HandBaggageInfoFragmentBinding bind(@NonNull View view) {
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
  public static HandBaggageInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HandBaggageInfoFragmentBinding)bind(component, view, R.layout.hand_baggage_info_fragment);
  }
}
