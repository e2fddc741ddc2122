package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.newbooking.search.SearchBookingViewModel;

/**
 * Holds the view references for the search layout. toolbar is the nested binding of the included
 * item_toolbar. mViewModel is assigned through setVariable in the subclass.
 */
public abstract class FragmentBookingSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public SearchBookingViewModel mViewModel;

  public FragmentBookingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchView searchView, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
}
