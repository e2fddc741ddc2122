package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the recycler view. This class holds no view model field.
 */
public abstract class FragmentMulticityBookingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMulticityBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
