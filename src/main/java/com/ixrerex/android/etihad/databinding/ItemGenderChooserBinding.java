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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for one gender option row. The icon, the root layout and the label all come from the layout
 * without an id map.
 */
public abstract class ItemGenderChooserBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ConstraintLayout genderChooserContainer;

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
    this.genderChooserContainer = genderRoot;
    this.genderLabel = genderLabel;
  }

  public abstract void setGender(@Nullable RvModelGender gender);

  @NonNull
  public static ItemGenderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_gender_chooser, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGenderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenderChooserBinding>inflateInternal(inflater, R.layout.item_gender_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenderChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_gender_chooser, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGenderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGenderChooserBinding>inflateInternal(inflater, R.layout.item_gender_chooser, null, false, component);
  }

  public static ItemGenderChooserBinding bind(@NonNull View view) {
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
  public static ItemGenderChooserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGenderChooserBinding)bind(component, view, R.layout.item_gender_chooser);
  }

  @Nullable
  public RvModelGender getGender() {
    return mGender;
  }
}
