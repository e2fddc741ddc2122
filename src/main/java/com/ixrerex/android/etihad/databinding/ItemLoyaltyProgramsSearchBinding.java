package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.RvModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the name text and selection icon of a loyalty program search row, and the RvModel shown in
 * it. Subclasses implement setModel.
 */
public abstract class ItemLoyaltyProgramsSearchBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView icon;

    @Bindable
    public RvModel mModel;

    public ItemLoyaltyProgramsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.icon = icon;
    }

    public abstract void setModel(@Nullable RvModel model);

  @NonNull
  public static ItemLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_loyalty_programs_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoyaltyProgramsSearchBinding>inflateInternal(inflater, R.layout.item_loyalty_programs_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_loyalty_programs_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLoyaltyProgramsSearchBinding>inflateInternal(inflater, R.layout.item_loyalty_programs_search, null, false, component);
  }

  public static ItemLoyaltyProgramsSearchBinding bind(@NonNull View view) {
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
  public static ItemLoyaltyProgramsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLoyaltyProgramsSearchBinding)bind(component, view, R.layout.item_loyalty_programs_search);
  }

  @Nullable
  public RvModel getModel() {
    return mModel;
  }
}
