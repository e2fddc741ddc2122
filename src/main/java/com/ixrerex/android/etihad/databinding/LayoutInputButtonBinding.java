package com.ixrerex.android.etihad.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for an input field shown as a button. Hint, text and start icon are plain values
 * pushed in through the setters.
 */
public abstract class LayoutInputButtonBinding extends ViewDataBinding {
  @Bindable
  public String mHint;

  @Bindable
  public String mText;

  @Bindable
  public Drawable mStartIcon;

  public LayoutInputButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHint(@Nullable String hint);

  public abstract void setText(@Nullable String text);

  /**
   * Accepts null, which clears the start icon on the next bind.
   */
  public abstract void setStartIcon(@Nullable Drawable startIcon);

  @NonNull
  public static LayoutInputButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_input_button, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutInputButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputButtonBinding>inflateInternal(inflater, R.layout.layout_input_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_input_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutInputButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputButtonBinding>inflateInternal(inflater, R.layout.layout_input_button, null, false, component);
  }

  public static LayoutInputButtonBinding bind(@NonNull View view) {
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
  public static LayoutInputButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutInputButtonBinding)bind(component, view, R.layout.layout_input_button);
  }

  @Nullable
  public String getHint() {
    return mHint;
  }

  @Nullable
  public String getText() {
    return mText;
  }

  @Nullable
  public Drawable getStartIcon() {
    return mStartIcon;
  }
}
