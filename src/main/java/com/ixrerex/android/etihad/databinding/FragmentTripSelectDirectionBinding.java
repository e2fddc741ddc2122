package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the three option cards. The implementation keeps the four bound text views.
 */
public abstract class FragmentTripSelectDirectionBinding extends ViewDataBinding {

  public static final int defaultTag = 0;

  @NonNull
  public final MaterialCardView chauffeurCard;

  @NonNull
  public final MaterialCardView directionCard;

  @NonNull
  public final MaterialCardView uberCard;

  @Bindable
  public TripSelectDirectionViewModel viewModel;

  public FragmentTripSelectDirectionBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ImageView carDirection, ImageView chauffeur,
                                               MaterialCardView chauffeurCard, MaterialCardView directionCard,
                                               MaterialCardView uberCard, ImageView uberIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chauffeurCard = chauffeurCard;
    this.directionCard = directionCard;
    this.uberCard = uberCard;
  }

  public abstract void setViewModel(@Nullable TripSelectDirectionViewModel viewModel);

  @NonNull
  public static FragmentTripSelectDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_trip_select_direction, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTripSelectDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripSelectDirectionBinding>inflateInternal(inflater, R.layout.fragment_trip_select_direction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripSelectDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_trip_select_direction, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTripSelectDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripSelectDirectionBinding>inflateInternal(inflater, R.layout.fragment_trip_select_direction, null, false, component);
  }

  public static FragmentTripSelectDirectionBinding bind(@NonNull View view) {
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
  public static FragmentTripSelectDirectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTripSelectDirectionBinding)bind(component, view, R.layout.fragment_trip_select_direction);
  }

  @Nullable
  public TripSelectDirectionViewModel getViewModel() {
    return viewModel;
  }
}
