package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static ItemPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_default, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceDefaultBinding>inflateInternal(inflater, R.layout.item_preference_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_default, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceDefaultBinding>inflateInternal(inflater, R.layout.item_preference_default, null, false, component);
  }

  public static ItemPreferenceDefaultBinding bind(@NonNull View view) {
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
  public static ItemPreferenceDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPreferenceDefaultBinding)bind(component, view, R.layout.item_preference_default);
  }

  @Nullable
  public RvModelPreferenceDefault getPreference() {
    return mPreference;
  }
}
