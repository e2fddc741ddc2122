package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault;

/**
 * Holds the toggle switch and title of one preference row, bound from an RvModelPreferenceDefault.
 */
public abstract class ItemPreferenceDefaultBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView titleView;

  @Bindable
  public RvModelPreferenceDefault mPreference;

  public ItemPreferenceDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggleSwitch, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
    this.titleView = titleView;
  }

  /**
   * Accepts null, which clears the title and unchecks the switch.
   */
  public abstract void setPreference(@Nullable RvModelPreferenceDefault preference);
}
