package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.RvModelGender;

/**
 * Base for one gender option row. The icon, the root layout and the label all come from the layout
 * without an id map.
 */
public abstract class ItemGenderChooserBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ConstraintLayout genderRoot;

  @NonNull
  public final TextView genderLabel;

  @Bindable
  public RvModelGender mGender;

  /**
   * genderRoot is slot 0 in the subclass, so it is both the row root and a field here.
   */
  public ItemGenderChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView genderIcon, ConstraintLayout genderRoot, TextView genderLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderIcon = genderIcon;
    this.genderRoot = genderRoot;
    this.genderLabel = genderLabel;
  }

  public abstract void setGender(@Nullable RvModelGender gender);
}
