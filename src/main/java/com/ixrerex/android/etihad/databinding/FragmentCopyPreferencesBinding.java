package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.login.copyPreferences.CopyPreferencesViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the copy preferences screen's views. The icon and the four guidelines are constructor
 * arguments but are not kept as fields.
 */
public abstract class FragmentCopyPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView headerText;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public CopyPreferencesViewModel mViewModel;

  public FragmentCopyPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView bodyText, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom,
      TextView headerText, TextView firstLabel, TextView secondLabel, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.actionButton = actionButton;
  }

  @NonNull
  public static FragmentCopyPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_copy_preferences, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCopyPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCopyPreferencesBinding>inflateInternal(inflater, R.layout.fragment_copy_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_copy_preferences, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCopyPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCopyPreferencesBinding>inflateInternal(inflater, R.layout.fragment_copy_preferences, null, false, component);
  }

  public static FragmentCopyPreferencesBinding bind(@NonNull View view) {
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
  public static FragmentCopyPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCopyPreferencesBinding)bind(component, view, R.layout.fragment_copy_preferences);
  }

  @Nullable
  public CopyPreferencesViewModel getViewModel() {
    return mViewModel;
  }
}
