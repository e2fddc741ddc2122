package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the search button of the multicity list. Its text and enabled state come from the model
 * passed to setSearch.
 */
public abstract class ItemMulticitySearchBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @Bindable
  public RvModelMulticitySearch mSearch;

  @NonNull
  public final MaterialButton searchButton;

  public ItemMulticitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
  }

  /**
   * Accepts null, which leaves the button disabled with no text.
   */
  public abstract void setSearch(@Nullable RvModelMulticitySearch search);

  @NonNull
  public static ItemMulticitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticitySearchBinding>inflateInternal(inflater, R.layout.item_multicity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMulticitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_multicity_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMulticitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMulticitySearchBinding>inflateInternal(inflater, R.layout.item_multicity_search, null, false, component);
  }

  public static ItemMulticitySearchBinding bind(@NonNull View view) {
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
  public static ItemMulticitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMulticitySearchBinding)bind(component, view, R.layout.item_multicity_search);
  }

  @Nullable
  public RvModelMulticitySearch getSearch() {
    return mSearch;
  }
}
