package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
