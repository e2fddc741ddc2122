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

/**
 * Base for one hamburger menu entry with an icon, a card and a label, bound to an
 * RvModelHamburgerMenuItem.
 */
public abstract class ItemHamburgerMenuItemBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView card;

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
    this.card = card;
    this.label = label;
  }

  public abstract void setItem(@Nullable RvModelHamburgerMenuItem item);
}
