package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult.FlightStatusSearchResultViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the search result screen's list and included toolbar binding. The subclass keeps its own
 * references to the title and button views.
 */
public abstract class FragmentFlightStatusSearchResultBinding extends ViewDataBinding {
    @Bindable
    public FlightStatusSearchResultViewModel mViewModel;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final ItemToolbarBinding toolbarBinding;
    public FragmentFlightStatusSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView resultsList, TextView title
        , ItemToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsList = resultsList;
        this.toolbarBinding = toolbarBinding;
    }

  @NonNull
  public static FragmentFlightStatusSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_status_search_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightStatusSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightStatusSearchResultBinding>inflateInternal(inflater, R.layout.fragment_flight_status_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlightStatusSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_status_search_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightStatusSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightStatusSearchResultBinding>inflateInternal(inflater, R.layout.fragment_flight_status_search_result, null, false, component);
  }

  public static FragmentFlightStatusSearchResultBinding bind(@NonNull View view) {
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
  public static FragmentFlightStatusSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFlightStatusSearchResultBinding)bind(component, view, R.layout.fragment_flight_status_search_result);
  }

  @Nullable
  public FlightStatusSearchResultViewModel getViewModel() {
    return mViewModel;
  }
}
