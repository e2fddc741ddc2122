package com.ixrerex.android.etihad.databinding;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for the loading overlay. The message is a SpannedString, so styled spans can reach
 * loadingText.
 */
public abstract class LayoutLoadingScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingText;

  @Bindable
  public SpannedString mMessage;

  public LayoutLoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingText, LottieAnimationView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
  }

  /**
   * Accepts null as the message.
   */
  public abstract void setMessage(@Nullable SpannedString message);
}
