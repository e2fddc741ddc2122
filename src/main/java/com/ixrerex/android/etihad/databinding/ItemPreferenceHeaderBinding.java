package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceHeader;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static ItemPreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceHeaderBinding>inflateInternal(inflater, R.layout.item_preference_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceHeaderBinding>inflateInternal(inflater, R.layout.item_preference_header, null, false, component);
  }

  public static ItemPreferenceHeaderBinding bind(@NonNull View view) {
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
  public static ItemPreferenceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPreferenceHeaderBinding)bind(component, view, R.layout.item_preference_header);
  }

  @Nullable
  public RvModelPreferenceHeader getHeader() {
    return mHeader;
  }
}
