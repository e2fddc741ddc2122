package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base for one hamburger menu entry with an icon, a card and a label, bound to an
 * RvModelHamburgerMenuItem.
 */
public abstract class ItemHamburgerMenuItemBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView menuItemCard;

  @NonNull
  public final TextView label;

  @Bindable
  public RvModelHamburgerMenuItem mItem;

  /**
   * The views are stored by position, so the subclass must pass them in this parameter order.
   */
  public ItemHamburgerMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialCardView card, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.menuItemCard = card;
    this.label = label;
  }

  public abstract void setItem(@Nullable RvModelHamburgerMenuItem item);

  @NonNull
  public static ItemHamburgerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_hamburger_menu_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHamburgerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHamburgerMenuItemBinding>inflateInternal(inflater, R.layout.item_hamburger_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHamburgerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_hamburger_menu_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHamburgerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHamburgerMenuItemBinding>inflateInternal(inflater, R.layout.item_hamburger_menu_item, null, false, component);
  }

  public static ItemHamburgerMenuItemBinding bind(@NonNull View view) {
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
  public static ItemHamburgerMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHamburgerMenuItemBinding)bind(component, view, R.layout.item_hamburger_menu_item);
  }

  @Nullable
  public RvModelHamburgerMenuItem getItem() {
    return mItem;
  }
}
