package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.ChooseWheelchairViewModel;

/**
 * View references for the wheelchair choice screen. toolbar is the nested binding of the included
 * item_toolbar. mViewModel is assigned through setVariable in a subclass.
 */
public abstract class FragmentChooseWheelchairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public ChooseWheelchairViewModel mViewModel;

  public FragmentChooseWheelchairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, MaterialButton confirmButton,
      ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }
}
