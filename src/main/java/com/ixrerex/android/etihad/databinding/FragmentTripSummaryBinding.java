package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.presentation.screens.summary.TripSummaryViewModel;

/**
 * Holds the trip summary list, the toolbar include and the bound view model. The subclass assigns
 * viewModel and schedules a rebind whenever it changes.
 */
public abstract class FragmentTripSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public TripSummaryViewModel viewModel;

  public FragmentTripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
