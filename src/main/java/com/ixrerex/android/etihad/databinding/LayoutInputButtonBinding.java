package com.ixrerex.android.etihad.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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
}
