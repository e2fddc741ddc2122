package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentDialogInfoBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView messageText;

  static {
    // This layout observes no fields, so it needs no local listener slots.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * dialogInfoDivider is accepted but not stored.
   */
  public FragmentDialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton okButton, TextView messageText, View dialogInfoDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_info, null, false, component);
  }

  public static FragmentDialogInfoBinding bind(@NonNull View view) {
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
  public static FragmentDialogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogInfoBinding)bind(component, view, R.layout.fragment_dialog_info);
  }
}
