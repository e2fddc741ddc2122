package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.login.loginVerify.LoginVerifyViewModel;

/**
 * Holds the input field and the included toolbar binding. mViewModel is bindable, but this class
 * declares no setter for it.
 */
public abstract class FragmentLoginVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public LoginVerifyViewModel mViewModel;

  public FragmentLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.toolbar = toolbar;
  }
}
