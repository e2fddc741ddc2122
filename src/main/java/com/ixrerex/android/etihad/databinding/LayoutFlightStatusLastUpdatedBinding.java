package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the last-updated banner. Title and subtitle are plain strings, so only a setter
 * call changes them.
 */
public abstract class LayoutFlightStatusLastUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  public LayoutFlightStatusLastUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconAlert, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  /**
   * Accepts null, which empties the title on the next bind.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
