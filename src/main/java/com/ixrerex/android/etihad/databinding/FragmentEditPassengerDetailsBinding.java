package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.EditPassengerDetailsViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Holds the edit passenger details views. The input button and the toolbar are included layouts,
 * kept here as nested bindings. scrollView is accepted but not stored.
 */
public abstract class FragmentEditPassengerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final LayoutInputButtonBinding inputButtonBinding;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  /**
   * The bound view model. It starts null until a view model is set.
   */
  @Bindable
  public EditPassengerDetailsViewModel mViewModel;

  public FragmentEditPassengerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, MaterialCardView firstCard,
      ScrollView scrollView, TextInputEditText inputEditText,
      LayoutInputButtonBinding inputButtonBinding, MaterialCardView secondCard,
      ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstCard = firstCard;
    this.inputEditText = inputEditText;
    this.inputButtonBinding = inputButtonBinding;
    this.secondCard = secondCard;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static FragmentEditPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_edit_passenger_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEditPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPassengerDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_passenger_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_edit_passenger_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEditPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPassengerDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_passenger_details, null, false, component);
  }

  public static FragmentEditPassengerDetailsBinding bind(@NonNull View view) {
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
  public static FragmentEditPassengerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditPassengerDetailsBinding)bind(component, view, R.layout.fragment_edit_passenger_details);
  }

  @Nullable
  public EditPassengerDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
