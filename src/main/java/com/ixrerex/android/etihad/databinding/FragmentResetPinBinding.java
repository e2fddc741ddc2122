package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.pin.loginToReset.ResetPinViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the reset PIN layout. It holds the PIN and confirm-PIN inputs, a message text
 * and the included toolbar, and exposes the view model as a bindable field.
 */
public abstract class FragmentResetPinBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText guestNumberEditText;
    @NonNull
    public final TextInputEditText confirmPinInput;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ItemToolbarBinding toolbar;

    @Bindable
    public ResetPinViewModel viewModel;

    public FragmentResetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   @NonNull TextInputEditText pinInput, @NonNull TextInputEditText confirmPinInput,
                                   @NonNull TextView messageText, @NonNull ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guestNumberEditText = pinInput;
        this.confirmPinInput = confirmPinInput;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reset_pin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reset_pin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPinBinding>inflateInternal(inflater, R.layout.fragment_reset_pin, null, false, component);
  }

  public static FragmentResetPinBinding bind(@NonNull View view) {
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
  public static FragmentResetPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResetPinBinding)bind(component, view, R.layout.fragment_reset_pin);
  }

  @Nullable
  public ResetPinViewModel getViewModel() {
    return viewModel;
  }
}
