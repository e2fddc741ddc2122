package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceUpdateButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the update button view and the bound model. The model's text and enabled flag are what the
 * button shows.
 */
public abstract class ItemPreferenceUpdateButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton updatePreferencesButton;
    @Bindable
    public RvModelPreferenceUpdateButton mModel;
    public static final int bindingId;

    static {
        bindingId = 0;
    }

    public ItemPreferenceUpdateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton updatePreferencesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updatePreferencesButton = updatePreferencesButton;
    }

    /**
     * Implementations register the model for change callbacks, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable RvModelPreferenceUpdateButton rvModelPreferenceUpdateButton);

  @NonNull
  public static ItemPreferenceUpdateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_update_button, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceUpdateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceUpdateButtonBinding>inflateInternal(inflater, R.layout.item_preference_update_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreferenceUpdateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_preference_update_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPreferenceUpdateButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPreferenceUpdateButtonBinding>inflateInternal(inflater, R.layout.item_preference_update_button, null, false, component);
  }

  public static ItemPreferenceUpdateButtonBinding bind(@NonNull View view) {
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
  public static ItemPreferenceUpdateButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPreferenceUpdateButtonBinding)bind(component, view, R.layout.item_preference_update_button);
  }

  @Nullable
  public RvModelPreferenceUpdateButton getModel() {
    return mModel;
  }
}
