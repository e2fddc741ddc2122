package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.about.AboutViewModel;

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
}
