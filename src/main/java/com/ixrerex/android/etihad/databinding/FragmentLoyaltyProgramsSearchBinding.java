package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsViewModel;

/**
 * Views of the loyalty program search screen. The toolbar is the nested binding of an included
 * layout, not a view.
 */
public abstract class FragmentLoyaltyProgramsSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @Bindable
  public LoyaltyProgramsViewModel mViewModel;

  /**
   * materialCardView is taken but not kept in a field, so it can be reached only through the view
   * tree.
   */
  public FragmentLoyaltyProgramsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, MaterialCardView materialCardView,
      RecyclerView recyclerView, SearchView searchView, TextView titleText,
      ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
