/*
 * Declares the typed view fields and factory methods for the class-of-service selection layout,
 * tied to a BookingSelectClassOfServiceViewModel. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the fragment_booking_select_class_of_sercice layout. The
 * bind overloads cast the binding built for an existing view. The variants without a component
 * pass DataBindingUtil.getDefaultComponent(). Subclasses hand the views in through the constructor
 * and implement setViewModel.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Because the class is abstract, instances come only from the inflate or bind methods, which
 * return the concrete binding that data binding creates for this layout.
 */
public abstract class FragmentBookingSelectClassOfSerciceBinding extends ViewDataBinding {
  public static final int defaultTag = 0;

  /**
   * Each option row is exposed as an icon plus its ConstraintLayout container, in first, second,
   * third order.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ConstraintLayout thirdContainer;

  /**
   * This button and the four text views below it are the remaining views that code can reach
   * directly.
   */
  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public BookingSelectClassOfServiceViewModel mViewModel;

  /**
   * Views arrive by position, so callers must pass them in exactly this parameter order.
   */
  public FragmentBookingSelectClassOfSerciceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ConstraintLayout firstContainer,
      ImageView secondIcon, ConstraintLayout secondContainer, ImageView thirdIcon,
      ConstraintLayout thirdContainer, ImageView fourthIcon, MaterialCardView cardView3,
      MaterialButton selectButton, TextView nameText, TextView priceText, TextView descriptionText,
      TextView subtitleText) {
    // The base class keeps _root as the binding's root view and _localFieldCount as the size of
    // its table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.firstContainer = firstContainer;
    this.secondIcon = secondIcon;
    this.secondContainer = secondContainer;
    this.thirdIcon = thirdIcon;
    this.thirdContainer = thirdContainer;
    this.selectButton = selectButton;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null, as the annotation allows; getViewModel returns whatever is currently stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable BookingSelectClassOfServiceViewModel viewModel);

  /**
   * Uses the default binding component, so binding adapters are resolved through DataBindingUtil's
   * default.
   */
  @NonNull
  public static FragmentBookingSelectClassOfSerciceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_select_class_of_sercice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingSelectClassOfSerciceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent of
    // the inflated view.
    return ViewDataBinding.<FragmentBookingSelectClassOfSerciceBinding>inflateInternal(inflater, R.layout.fragment_booking_select_class_of_sercice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingSelectClassOfSerciceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_select_class_of_sercice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingSelectClassOfSerciceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSelectClassOfSerciceBinding>inflateInternal(inflater, R.layout.fragment_booking_select_class_of_sercice, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentBookingSelectClassOfSerciceBinding bind(@NonNull View view) {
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
  public static FragmentBookingSelectClassOfSerciceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding type to build for the given view.
    return (FragmentBookingSelectClassOfSerciceBinding)bind(component, view, R.layout.fragment_booking_select_class_of_sercice);
  }

  /**
   * Returns null until a view model has been stored.
   */
  @Nullable
  public BookingSelectClassOfServiceViewModel getViewModel() {
    return mViewModel;
  }
}
