package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.login.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Parameter names differ from the field names. autoLogInHint goes to textView, email to
   * emailEditText, password to passwordEditText and forgotPassword to forgotPasswordText, so
   * callers must keep this argument order.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoLogInHint, TextInputEditText email, TextInputEditText password,
      TextView forgotPassword, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = email;
    this.forgotPasswordText = forgotPassword;
    this.passwordEditText = password;
    this.textView = autoLogInHint;
    this.toolbarBinding = toolbarBinding;
  }
}
