package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription;

/**
 * Binds a single RvModelPreferenceDescription. The implementation shows its text in the root view.
 */
public abstract class ItemPreferenceDescriptionBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @Bindable
  public RvModelPreferenceDescription mDescription;

  public ItemPreferenceDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which clears the description text.
   */
  public abstract void setDescription(@Nullable RvModelPreferenceDescription description);
}
