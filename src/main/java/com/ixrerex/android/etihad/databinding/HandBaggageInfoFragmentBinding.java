package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the hand baggage info screen. It holds the close button and the terms text and
 * declares no bindable variable.
 */
public abstract class HandBaggageInfoFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView termsText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The terms text parameter comes before the close button, unlike the field order.
   */
  public HandBaggageInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView termsText, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsText = termsText;
    this.closeButton = closeButton;
  }
}
