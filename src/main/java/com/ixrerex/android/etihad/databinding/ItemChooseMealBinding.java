package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.RvModelChooseMeal;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * In ItemChooseMealBindingImpl, rootLayout is the layout root itself, held in binding slot 0.
 */
public abstract class ItemChooseMealBinding extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Bindable
   public RvModelChooseMeal mModel;

   @NonNull
   public final ImageView iconView;

   @NonNull
   public final TextView nameView;

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * The divider is accepted but not stored. The icon, name and root layout are the only views
    * kept.
    */
   public ItemChooseMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView iconView, View divider, TextView nameView, ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconView = iconView;
      this.nameView = nameView;
      this.rootLayout = rootLayout;
   }

   /**
    * Null is accepted. It hides the icon and clears the name in the subclass.
    */
   public abstract void setModel(@Nullable RvModelChooseMeal model);

  @NonNull
  public static ItemChooseMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choose_meal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemChooseMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseMealBinding>inflateInternal(inflater, R.layout.item_choose_meal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_choose_meal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemChooseMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseMealBinding>inflateInternal(inflater, R.layout.item_choose_meal, null, false, component);
  }

  public static ItemChooseMealBinding bind(@NonNull View view) {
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
  public static ItemChooseMealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseMealBinding)bind(component, view, R.layout.item_choose_meal);
  }

  @Nullable
  public RvModelChooseMeal getModel() {
    return mModel;
  }
}
