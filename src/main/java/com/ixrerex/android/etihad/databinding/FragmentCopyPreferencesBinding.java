package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.login.copyPreferences.CopyPreferencesViewModel;

/**
 * Holds the copy preferences screen's views. The icon and the four guidelines are constructor
 * arguments but are not kept as fields.
 */
public abstract class FragmentCopyPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView headerText;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public CopyPreferencesViewModel mViewModel;

  public FragmentCopyPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView bodyText, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom,
      TextView headerText, TextView firstLabel, TextView secondLabel, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.actionButton = actionButton;
  }
}
