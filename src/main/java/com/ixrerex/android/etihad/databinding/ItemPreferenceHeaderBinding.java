package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceHeader;

/**
 * Holds one preference section header, bound through setHeader.
 */
public abstract class ItemPreferenceHeaderBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @Bindable
  public RvModelPreferenceHeader mHeader;

  public ItemPreferenceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null. The model is stored in mHeader for the implementing binding to show.
   */
  public abstract void setHeader(@Nullable RvModelPreferenceHeader header);
}
