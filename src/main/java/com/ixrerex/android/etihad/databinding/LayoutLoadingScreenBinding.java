package com.ixrerex.android.etihad.databinding;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static LayoutLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_loading_screen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingScreenBinding>inflateInternal(inflater, R.layout.layout_loading_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_loading_screen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingScreenBinding>inflateInternal(inflater, R.layout.layout_loading_screen, null, false, component);
  }

  public static LayoutLoadingScreenBinding bind(@NonNull View view) {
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
  public static LayoutLoadingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoadingScreenBinding)bind(component, view, R.layout.layout_loading_screen);
  }

  @Nullable
  public SpannedString getMessage() {
    return mMessage;
  }
}
