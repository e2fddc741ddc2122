package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.about.AboutViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @Bindable
  public AboutViewModel mAboutViewModel;

  @NonNull
  public final TextView accessTokenText;

  @NonNull
  public final TextView basueUrlText;

  @NonNull
  public final TextView buildType;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView firebaseTokenText;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView versionText;

  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accessTokenText, TextView basueUrlText, TextView buildType,
      TextView clickToCopyTextView, Group contentGroup, TextView deviceIdText,
      TextView firebaseTokenText, LinearLayout otherStuffLayout, ItemToolbarBinding toolbar,
      LinearLayout versionLayout, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTokenText = accessTokenText;
    this.basueUrlText = basueUrlText;
    this.buildType = buildType;
    this.contentGroup = contentGroup;
    this.deviceIdText = deviceIdText;
    this.firebaseTokenText = firebaseTokenText;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_about, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_about, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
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
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }

  @Nullable
  public AboutViewModel getAboutViewModel() {
    return mAboutViewModel;
  }
}
