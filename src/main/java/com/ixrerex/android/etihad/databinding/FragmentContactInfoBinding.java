package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.contactInfo.ContactInfoViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Binding type of the booking contact-info layout: e-mail and phone inputs, a notice text and the
 * included toolbar. The main version declares no class of this name with views of its own, so
 * this is the data-binding shape that FragmentContactInfoBindingImpl fills.
 */
public abstract class FragmentContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextView tvNotifyAlert;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  protected ContactInfoViewModel mViewModel;

  protected FragmentContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEditText, TextInputEditText phoneEditText, TextView tvNotifyAlert,
      ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.phoneEditText = phoneEditText;
    this.tvNotifyAlert = tvNotifyAlert;
    this.toolbar = toolbar;
  }

  @Nullable
  public ContactInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contact_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactInfoBinding>inflateInternal(inflater, R.layout.fragment_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contact_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactInfoBinding>inflateInternal(inflater, R.layout.fragment_contact_info, null, false, component);
  }

  public static FragmentContactInfoBinding bind(@NonNull View view) {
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
  public static FragmentContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactInfoBinding)bind(component, view, R.layout.fragment_contact_info);
  }
}
