package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose.ChooseMealViewModel;

/**
 * View references for the meal choice screen. toolbar is the nested binding of the included
 * item_toolbar. mViewModel is assigned through setVariable in the subclass.
 */
public abstract class FragmentChooseMealBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public ChooseMealViewModel mViewModel;

  public FragmentChooseMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MaterialButton confirmButton, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }
}
