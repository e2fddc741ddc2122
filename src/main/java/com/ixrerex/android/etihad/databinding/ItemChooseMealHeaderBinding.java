package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMealHeader;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Declares no view fields. The header text view exists only in ItemChooseMealHeaderBindingImpl, as
 * mboundView1.
 */
public abstract class ItemChooseMealHeaderBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModelChooseMealHeader mModel;

   public ItemChooseMealHeaderBinding(Object _bindingComponent, View _root,
         int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   /**
    * Null is accepted. It clears the header text in the subclass.
    */
   public abstract void setModel(@Nullable RvModelChooseMealHeader model);

  @NonNull
  public static ItemChooseMealHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choose_meal_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChooseMealHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseMealHeaderBinding>inflateInternal(inflater, R.layout.item_choose_meal_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseMealHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choose_meal_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChooseMealHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseMealHeaderBinding>inflateInternal(inflater, R.layout.item_choose_meal_header, null, false, component);
  }

  public static ItemChooseMealHeaderBinding bind(@NonNull View view) {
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
  public static ItemChooseMealHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseMealHeaderBinding)bind(component, view, R.layout.item_choose_meal_header);
  }

  @Nullable
  public RvModelChooseMealHeader getModel() {
    return mModel;
  }
}
