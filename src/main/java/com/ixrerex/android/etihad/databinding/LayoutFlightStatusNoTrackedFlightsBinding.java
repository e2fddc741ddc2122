package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the empty state shown when no flights are tracked. Message and title are plain
 * strings set through the setters.
 */
public abstract class LayoutFlightStatusNoTrackedFlightsBinding extends ViewDataBinding {
  @Bindable
  public String mMessage;

  @Bindable
  public String mTitle;

  public LayoutFlightStatusNoTrackedFlightsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setTitle(@Nullable String title);
}
