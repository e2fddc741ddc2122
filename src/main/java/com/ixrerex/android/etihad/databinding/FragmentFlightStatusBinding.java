/*
 * Declares typed references to the flight status layout's views and its included sub-layout
 * bindings, plus a bindable view model field. The constructor stores each view it is given exactly
 * once, in final fields. The static inflate and bind methods are the entry points: each either
 * inflates R.layout.fragment_flight_status or attaches to a view already inflated from it, using
 * the default DataBindingComponent when none is given.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.android.etihad.presentation.screens.flightStatus.FlightStatusViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentFlightStatusBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns the view model; getViewModel returns whatever has been stored
     * here, null until then.
     */
    @Bindable
    public FlightStatusViewModel mViewModel;
    @NonNull
    public final MaterialButton searchButton;
    @NonNull
    public final TextInputLayout dateInputLayout;
    @NonNull
    public final TextInputEditText dateInput;
    @NonNull
    public final TextInputLayout flightNumberLayout;
    @NonNull
    public final AutoCompleteTextView flightNumberInput;
    /**
     * These three fields hold bindings of included sub-layouts rather than plain views; reach the
     * included views through them.
     */
    @NonNull
    public final LayoutFlightStatusLastUpdatedBinding lastUpdatedBinding;
    @NonNull
    public final LayoutInputButtonBinding inputButtonOneBinding;
    @NonNull
    public final LayoutInputButtonBinding inputButtonTwoBinding;
    @NonNull
    public final AppCompatRadioButton radioButtonOne;
    @NonNull
    public final AppCompatRadioButton radioButtonTwo;
    @NonNull
    public final AppCompatRadioButton radioButtonThree;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final MaterialCardView resultsCard;
    @NonNull
    public final ItemToolbarBinding toolbarBinding;
    @NonNull
    public final ImageView swapCard;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Arguments are positional, so callers must pass views in exactly this order; the ImageView
     * passed as icon is stored in swapCard.
     */
    public FragmentFlightStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton searchButton, TextInputLayout dateInputLayout, TextInputEditText dateInput
        , TextInputLayout flightNumberLayout, AutoCompleteTextView flightNumberInput, RadioGroup radioGroup
        , LayoutFlightStatusLastUpdatedBinding lastUpdatedBinding, LayoutInputButtonBinding inputButtonOneBinding, LayoutInputButtonBinding inputButtonTwoBinding
        , AppCompatRadioButton radioButtonOne, AppCompatRadioButton radioButtonTwo, AppCompatRadioButton radioButtonThree
        , RecyclerView resultsList, ImageView icon, MaterialCardView resultsCard
        , ItemToolbarBinding toolbarBinding, ConstraintLayout rootLayout
    ) {
        // The base class receives the number of observable local fields that the concrete binding
        // will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.dateInputLayout = dateInputLayout;
        this.dateInput = dateInput;
        this.flightNumberLayout = flightNumberLayout;
        this.flightNumberInput = flightNumberInput;
        this.lastUpdatedBinding = lastUpdatedBinding;
        this.inputButtonOneBinding = inputButtonOneBinding;
        this.inputButtonTwoBinding = inputButtonTwoBinding;
        this.radioButtonOne = radioButtonOne;
        this.radioButtonTwo = radioButtonTwo;
        this.radioButtonThree = radioButtonThree;
        this.resultsList = resultsList;
        this.resultsCard = resultsCard;
        this.toolbarBinding = toolbarBinding;
        this.swapCard = icon;
        this.rootLayout = rootLayout;
    }

  @NonNull
  public static FragmentFlightStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_status, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the flight status layout into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentFlightStatusBinding>inflateInternal(inflater, R.layout.fragment_flight_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlightStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so no parent layout params are applied to the
    // inflated root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_flight_status, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFlightStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightStatusBinding>inflateInternal(inflater, R.layout.fragment_flight_status, null, false, component);
  }

  public static FragmentFlightStatusBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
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
  public static FragmentFlightStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view must come from; the returned
    // binding is cast to this type.
    return (FragmentFlightStatusBinding)bind(component, view, R.layout.fragment_flight_status);
  }

  @Nullable
  public FlightStatusViewModel getViewModel() {
    // Null until a view model has been stored.
    return mViewModel;
  }
}
