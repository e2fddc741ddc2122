package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.login.LoginViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText guestNumberEditText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Parameter names differ from the field names. autoLogInHint goes to titleText, email to
   * guestNumberEditText, password to passwordInput and forgotPassword to forgotPasswordText, so
   * callers must keep this argument order.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoLogInHint, TextInputEditText email, TextInputEditText password,
      TextView forgotPassword, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestNumberEditText = email;
    this.forgotPasswordText = forgotPassword;
    this.passwordInput = password;
    this.titleText = autoLogInHint;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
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
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
