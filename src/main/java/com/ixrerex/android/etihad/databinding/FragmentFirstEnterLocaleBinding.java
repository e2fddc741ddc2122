package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentFirstEnterLocaleBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AutoCompleteTextView languageDropdown;

  @NonNull
  public final TextView descriptionText;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public FirstEnterLocaleViewModel mViewModel;

  static {
    // No observable fields are watched by this layout, so there are zero local listener slots.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * languageDropdownLayout is accepted but not stored.
   */
  public FragmentFirstEnterLocaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, MaterialButton confirmButton,
      AutoCompleteTextView languageDropdown, TextView descriptionText,
      TextInputLayout languageDropdownLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.confirmButton = confirmButton;
    this.languageDropdown = languageDropdown;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static FragmentFirstEnterLocaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_first_enter_locale, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFirstEnterLocaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstEnterLocaleBinding>inflateInternal(inflater, R.layout.fragment_first_enter_locale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstEnterLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_first_enter_locale, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFirstEnterLocaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstEnterLocaleBinding>inflateInternal(inflater, R.layout.fragment_first_enter_locale, null, false, component);
  }

  public static FragmentFirstEnterLocaleBinding bind(@NonNull View view) {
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
  public static FragmentFirstEnterLocaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirstEnterLocaleBinding)bind(component, view, R.layout.fragment_first_enter_locale);
  }

  @Nullable
  public FirstEnterLocaleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FirstEnterLocaleViewModel ViewModel);
}
