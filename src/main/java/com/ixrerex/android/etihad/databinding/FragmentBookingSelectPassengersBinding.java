/*
 * Declares the typed view fields and factory methods for the passenger selection layout, bound to
 * a BookingSelectPassengersViewModel. Six cards, a done button and seven count text views are kept
 * as final fields. The inflate and bind variants resolve to ViewDataBinding.inflateInternal or the
 * static bind helper with fragment_booking_select_passengers, using
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is left to
 * subclasses, while getViewModel reads the shared @Bindable field.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers.BookingSelectPassengersViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Instances come only from the factory methods, which return this layout's concrete binding.
 */
public abstract class FragmentBookingSelectPassengersBinding extends ViewDataBinding {
  public static final int defaultTag = 0;

  /**
   * The first to sixth cards are reachable from code through these fields.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView fifthCard;

  @NonNull
  public final MaterialCardView sixthCard;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Count text views run from first to seventh, one field for each.
   */
  @NonNull
  public final TextView firstCountText;

  @NonNull
  public final TextView secondCountText;

  @NonNull
  public final TextView thirdCountText;

  @NonNull
  public final TextView fourthCountText;

  @NonNull
  public final TextView fifthCountText;

  @NonNull
  public final TextView sixthCountText;

  @NonNull
  public final TextView seventhCountText;

  @Bindable
  public BookingSelectPassengersViewModel mViewModel;

  /**
   * Views are handed in by position, so the argument order has to follow this parameter list
   * exactly.
   */
  public FragmentBookingSelectPassengersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView firstCard, MaterialCardView secondCard,
      MaterialCardView thirdCard, MaterialCardView fourthCard, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, MaterialCardView fifthCard,
      MaterialCardView sixthCard, MaterialCardView seventhCard, MaterialButton doneButton,
      TextView firstCountText, TextView secondCountText, TextView thirdCountText,
      TextView fourthCountText, TextView fifthCountText, TextView sixthCountText,
      TextView seventhCountText) {
    // The base class records the root view and the number of observable slots before the fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.doneButton = doneButton;
    this.firstCountText = firstCountText;
    this.secondCountText = secondCountText;
    this.thirdCountText = thirdCountText;
    this.fourthCountText = fourthCountText;
    this.fifthCountText = fifthCountText;
    this.sixthCountText = sixthCountText;
    this.seventhCountText = seventhCountText;
  }

  /**
   * Accepts null, as annotated; subclasses decide how the model reaches the layout.
   */
  public abstract void setViewModel(@Nullable BookingSelectPassengersViewModel viewModel);

  /**
   * Passes the default component, so adapters resolve the same way as in DataBindingUtil.inflate.
   */
  @NonNull
  public static FragmentBookingSelectPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_select_passengers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingSelectPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_booking_select_passengers and returns its binding,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBookingSelectPassengersBinding>inflateInternal(inflater, R.layout.fragment_booking_select_passengers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingSelectPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view must still be placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_select_passengers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingSelectPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingSelectPassengersBinding>inflateInternal(inflater, R.layout.fragment_booking_select_passengers, null, false, component);
  }

  /**
   * For a view that already holds this layout, builds the binding with the default component.
   */
  public static FragmentBookingSelectPassengersBinding bind(@NonNull View view) {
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
  public static FragmentBookingSelectPassengersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the result is cast to this class.
    return (FragmentBookingSelectPassengersBinding)bind(component, view, R.layout.fragment_booking_select_passengers);
  }

  /**
   * Returns null until a view model has been stored in the shared field.
   */
  @Nullable
  public BookingSelectPassengersViewModel getViewModel() {
    return mViewModel;
  }
}
