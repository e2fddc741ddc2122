package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.mytrips.MyTripsViewModel;

/**
 * Views of the trips list. The header, subtitle and action button sit beside the empty layout and
 * the trips list, and those two are never visible together.
 */
public abstract class FragmentMyTripsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView tripsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public MyTripsViewModel mViewModel;

  /**
   * refreshLayout is the layout's root and wraps the other views.
   */
  public FragmentMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout emptyLayout, TextView subtitleText,
      MaterialButton actionButton, RecyclerView tripsRecyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.emptyLayout = emptyLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.tripsRecyclerView = tripsRecyclerView;
    this.refreshLayout = refreshLayout;
  }
}
