package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.languagePicker.LanguagePickerViewModel;

/**
 * Language list screen. The recycler and the included toolbar are fixed at construction, while
 * mViewModel is assigned later through setVariable.
 */
public abstract class FragmentLanguagePickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @Bindable
  public LanguagePickerViewModel mViewModel;

  public FragmentLanguagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }
}
