package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.login.loginVerify.LoginVerifyViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the input field and the included toolbar binding. mViewModel is bindable, but this class
 * declares no setter for it.
 */
public abstract class FragmentLoginVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText passwordVerifyEditText;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public LoginVerifyViewModel mViewModel;

  public FragmentLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordVerifyEditText = inputField;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_verify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginVerifyBinding>inflateInternal(inflater, R.layout.fragment_login_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_verify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginVerifyBinding>inflateInternal(inflater, R.layout.fragment_login_verify, null, false, component);
  }

  public static FragmentLoginVerifyBinding bind(@NonNull View view) {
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
  public static FragmentLoginVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginVerifyBinding)bind(component, view, R.layout.fragment_login_verify);
  }

  @Nullable
  public LoginVerifyViewModel getViewModel() {
    return mViewModel;
  }
}
