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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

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

  @NonNull
  public static FragmentLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_programs_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyProgramsSearchBinding>inflateInternal(inflater, R.layout.fragment_loyalty_programs_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_programs_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoyaltyProgramsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyProgramsSearchBinding>inflateInternal(inflater, R.layout.fragment_loyalty_programs_search, null, false, component);
  }

  public static FragmentLoyaltyProgramsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoyaltyProgramsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoyaltyProgramsSearchBinding)bind(component, view, R.layout.fragment_loyalty_programs_search);
  }

  @Nullable
  public LoyaltyProgramsViewModel getViewModel() {
    return mViewModel;
  }
}
