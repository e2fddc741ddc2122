package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.loadingScreen.LoadingScreenViewModel;

public abstract class FragmentLoadingScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public LoadingScreenViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentLoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the view model, mark it dirty and request a rebind. setVariable
   * with id 17 routes here.
   */
  public abstract void setViewModel(@Nullable LoadingScreenViewModel viewModel);
}
