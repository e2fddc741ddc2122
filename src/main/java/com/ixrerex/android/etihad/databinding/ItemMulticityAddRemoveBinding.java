package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityAddRemove;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the add and remove buttons of a multicity row and the RvModelMulticityAddRemove set on it.
 * Subclasses implement setModel.
 */
public abstract class ItemMulticityAddRemoveBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialButton addButton;

    @NonNull
    public final MaterialButton removeButton;

    @Bindable
    public RvModelMulticityAddRemove mModel;

    /**
     * addButton and removeButton are stored in the order given, so a subclass must pass them in
     * that order.
     */
    public ItemMulticityAddRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addButton, MaterialButton removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.removeButton = removeButton;
    }

    public abstract void setModel(@Nullable RvModelMulticityAddRemove model);

  @NonNull
  public static ItemMulticityAddRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_add_remove, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityAddRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityAddRemoveBinding>inflateInternal(inflater, R.layout.item_multicity_add_remove, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticityAddRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_add_remove, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticityAddRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticityAddRemoveBinding>inflateInternal(inflater, R.layout.item_multicity_add_remove, null, false, component);
  }

  public static ItemMulticityAddRemoveBinding bind(@NonNull View view) {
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
  public static ItemMulticityAddRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticityAddRemoveBinding)bind(component, view, R.layout.item_multicity_add_remove);
  }

  @Nullable
  public RvModelMulticityAddRemove getModel() {
    return mModel;
  }
}
