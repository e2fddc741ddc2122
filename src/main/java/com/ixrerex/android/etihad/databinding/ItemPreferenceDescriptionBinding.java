package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static ItemPreferenceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_description, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceDescriptionBinding>inflateInternal(inflater, R.layout.item_preference_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreferenceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_description, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceDescriptionBinding>inflateInternal(inflater, R.layout.item_preference_description, null, false, component);
  }

  public static ItemPreferenceDescriptionBinding bind(@NonNull View view) {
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
  public static ItemPreferenceDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPreferenceDescriptionBinding)bind(component, view, R.layout.item_preference_description);
  }

  @Nullable
  public RvModelPreferenceDescription getDescription() {
    return mDescription;
  }
}
