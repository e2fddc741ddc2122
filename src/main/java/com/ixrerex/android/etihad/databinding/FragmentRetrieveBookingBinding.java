package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.retrieveBooking.RetrieveBookingViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Base binding for the retrieve booking layout. It holds the booking reference and last name
 * inputs, an error text and the included toolbar, and exposes the view model as a bindable field.
 */
public abstract class FragmentRetrieveBookingBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText pnrEditText;
    @NonNull
    public final TextInputEditText lastNameInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ItemToolbarBinding toolbar;

    @Bindable
    public RetrieveBookingViewModel viewModel;

    public FragmentRetrieveBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          @NonNull TextInputEditText bookingReferenceInput,
                                          @NonNull TextInputEditText lastNameInput, @NonNull TextView errorText,
                                          @NonNull ItemToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pnrEditText = bookingReferenceInput;
        this.lastNameInput = lastNameInput;
        this.errorText = errorText;
        this.toolbar = toolbar;
    }

  @NonNull
  public static FragmentRetrieveBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_retrieve_booking, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRetrieveBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRetrieveBookingBinding>inflateInternal(inflater, R.layout.fragment_retrieve_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetrieveBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_retrieve_booking, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRetrieveBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRetrieveBookingBinding>inflateInternal(inflater, R.layout.fragment_retrieve_booking, null, false, component);
  }

  public static FragmentRetrieveBookingBinding bind(@NonNull View view) {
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
  public static FragmentRetrieveBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRetrieveBookingBinding)bind(component, view, R.layout.fragment_retrieve_booking);
  }

  @Nullable
  public RetrieveBookingViewModel getViewModel() {
    return viewModel;
  }
}
