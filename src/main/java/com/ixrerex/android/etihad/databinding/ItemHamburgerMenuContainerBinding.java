package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds only the RecyclerView of a hamburger menu container. There is no bound variable.
 */
public abstract class ItemHamburgerMenuContainerBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemHamburgerMenuContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemHamburgerMenuContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_hamburger_menu_container, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHamburgerMenuContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHamburgerMenuContainerBinding>inflateInternal(inflater, R.layout.item_hamburger_menu_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHamburgerMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_hamburger_menu_container, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHamburgerMenuContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHamburgerMenuContainerBinding>inflateInternal(inflater, R.layout.item_hamburger_menu_container, null, false, component);
  }

  public static ItemHamburgerMenuContainerBinding bind(@NonNull View view) {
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
  public static ItemHamburgerMenuContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHamburgerMenuContainerBinding)bind(component, view, R.layout.item_hamburger_menu_container);
  }
}
