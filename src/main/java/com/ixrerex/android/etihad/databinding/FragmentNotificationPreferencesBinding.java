package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixrerex.android.etihad.presentation.screens.login.notificationPreferences.NotificationPreferencesViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentNotificationPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailDescription;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final SwitchMaterial emailSwitch;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView pushLabel;

  @NonNull
  public final SwitchMaterial pushSwitch;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final SwitchMaterial smsSwitch;

  /**
   * Set by the implementation's setVariable, and may be null.
   */
  @Bindable
  public NotificationPreferencesViewModel mViewModel;

  /**
   * Parameters follow binding slot order, not field order. imageView and the four Guideline
   * arguments are accepted without being kept in fields.
   */
  public FragmentNotificationPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView emailDescription,
      Guideline leftGrid, Guideline rightGrid, Guideline spacer12, Guideline spacer38,
      TextView emailLabel, SwitchMaterial emailSwitch, TextView smsLabel,
      SwitchMaterial smsSwitch, TextView pushLabel, SwitchMaterial pushSwitch,
      TextView footerText, TextView headerText, MaterialButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailDescription = emailDescription;
    this.emailLabel = emailLabel;
    this.emailSwitch = emailSwitch;
    this.footerText = footerText;
    this.headerText = headerText;
    this.pushLabel = pushLabel;
    this.pushSwitch = pushSwitch;
    this.saveButton = saveButton;
    this.smsLabel = smsLabel;
    this.smsSwitch = smsSwitch;
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_notification_preferences, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_notification_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_notification_preferences, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_notification_preferences, null, false, component);
  }

  public static FragmentNotificationPreferencesBinding bind(@NonNull View view) {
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
  public static FragmentNotificationPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationPreferencesBinding)bind(component, view, R.layout.fragment_notification_preferences);
  }

  @Nullable
  public NotificationPreferencesViewModel getViewModel() {
    return mViewModel;
  }
}
