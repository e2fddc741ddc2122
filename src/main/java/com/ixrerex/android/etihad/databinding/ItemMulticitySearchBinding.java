package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch;

/**
 * Holds the search button of the multicity list. Its text and enabled state come from the model
 * passed to setSearch.
 */
public abstract class ItemMulticitySearchBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @Bindable
  public RvModelMulticitySearch mSearch;

  @NonNull
  public final MaterialButton searchButton;

  public ItemMulticitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
  }

  /**
   * Accepts null, which leaves the button disabled with no text.
   */
  public abstract void setSearch(@Nullable RvModelMulticitySearch search);
}
