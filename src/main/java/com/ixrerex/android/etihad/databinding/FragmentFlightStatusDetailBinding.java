package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail.FlightStatusDetailViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the flight status detail screen's list and included toolbar binding. The subclass supplies
 * them in constructor order.
 */
public abstract class FragmentFlightStatusDetailBinding extends ViewDataBinding {
    @Bindable
    public FlightStatusDetailViewModel mViewModel;
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final ItemToolbarBinding toolbarBinding;
    public FragmentFlightStatusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView detailsList
        , ItemToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsList = detailsList;
        this.toolbarBinding = toolbarBinding;
    }

  @NonNull
  public static FragmentFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_status_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightStatusDetailBinding>inflateInternal(inflater, R.layout.fragment_flight_status_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_status_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightStatusDetailBinding>inflateInternal(inflater, R.layout.fragment_flight_status_detail, null, false, component);
  }

  public static FragmentFlightStatusDetailBinding bind(@NonNull View view) {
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
  public static FragmentFlightStatusDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFlightStatusDetailBinding)bind(component, view, R.layout.fragment_flight_status_detail);
  }

  @Nullable
  public FlightStatusDetailViewModel getViewModel() {
    return mViewModel;
  }
}
