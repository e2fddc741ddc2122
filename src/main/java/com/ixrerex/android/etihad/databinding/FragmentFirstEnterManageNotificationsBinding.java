package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.notifications.manage.FirstEnterManageNotificationsViewModel;

/**
 * Holds the first-launch notification prompt views. The bell icon and both guidelines are
 * constructor arguments but are not kept as fields.
 */
public abstract class FragmentFirstEnterManageNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public FirstEnterManageNotificationsViewModel mViewModel;

  public FragmentFirstEnterManageNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bellIcon, TextView descriptionText,
      MaterialButton continueButton, Guideline endGuideline, Guideline startGuideline,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
