/*
 * Declares the view fields and factory methods for the passenger view layout, on top of
 * ViewDataBinding. The constructor takes the layout's views in a fixed order and stores them in
 * fields whose names often differ from the parameter names. The inflate overloads inflate
 * fragment_passenger_view, using either the default binding component or a given one. The bind
 * overloads attach to a view that is already inflated. mViewModel holds a bindable
 * PassengerViewViewModel read through getViewModel. The class is abstract, so a concrete subclass
 * supplies the binding logic.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.android.etihad.presentation.screens.passengers.PassengerViewViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentPassengerViewBinding extends ViewDataBinding {
  /**
   * Filled from the actionImage argument.
   */
  @NonNull
  public final ImageView baggageInfo;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout extraBaggageLayout;

  @NonNull
  public final LinearLayout mealButton;

  /**
   * Filled from the footerText argument.
   */
  @NonNull
  public final TextView seatText;

  @NonNull
  public final LinearLayout wheelchairButton;

  /**
   * Filled from the labelOneText argument.
   */
  @NonNull
  public final TextView extraBaggageText;

  /**
   * Filled from labelThreeText, not from the next label in order.
   */
  @NonNull
  public final TextView cabinClassText;

  /**
   * Filled from labelTwoText.
   */
  @NonNull
  public final TextView paxTypeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView passengerIconImage;

  /**
   * Filled from the passportImage argument.
   */
  @NonNull
  public final ImageView editInfoButton;

  /**
   * Filled from the statusText argument.
   */
  @NonNull
  public final TextView wheelchairText;

  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView priorityAccessTitleText;

  /**
   * Filled from the rootContentLayout argument.
   */
  @NonNull
  public final LinearLayout priorityAccessLayout;

  @NonNull
  public final TextView baggageText;

  /**
   * Filled from valueThreeText, while mealText below takes valueTwoText.
   */
  @NonNull
  public final TextView mealRequestedText;

  @NonNull
  public final TextView mealText;

  /**
   * Null until a view model is set; getViewModel returns it as it is.
   */
  @Bindable
  public PassengerViewViewModel mViewModel;

  /**
   * Arguments are positional, and each is stored under a field with a different name
   * (labelThreeText goes into cabinClassText and labelTwoText into paxTypeText). So swapping two
   * views of the same type still compiles but shows their data in the wrong place.
   */
  public FragmentPassengerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, ImageView photoImage, TextView actionText,
      LinearLayout contactLayout, LinearLayout detailsLayout, TextView labelOneText,
      TextView labelTwoText, TextView labelThreeText, TextView valueOneText,
      TextView valueTwoText, TextView valueThreeText, TextView nameText,
      ImageView passportImage, TextView statusText, TextView footerText,
      LinearLayout footerLayout, SwipeRefreshLayout swipeRefreshLayout, ItemToolbarBinding toolbar,
      TextView titleText, LinearLayout rootContentLayout) {
    // Passes the local field count on to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.baggageInfo = actionImage;
    this.actionText = actionText;
    this.extraBaggageLayout = contactLayout;
    this.mealButton = detailsLayout;
    this.seatText = footerText;
    this.wheelchairButton = footerLayout;
    this.extraBaggageText = labelOneText;
    this.cabinClassText = labelThreeText;
    this.paxTypeText = labelTwoText;
    this.nameText = nameText;
    this.passengerIconImage = photoImage;
    this.editInfoButton = passportImage;
    this.wheelchairText = statusText;
    this.toolbar = toolbar;
    this.priorityAccessTitleText = titleText;
    this.priorityAccessLayout = rootContentLayout;
    this.baggageText = valueOneText;
    this.mealRequestedText = valueThreeText;
    this.mealText = valueTwoText;
  }

  @NonNull
  public static FragmentPassengerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_passenger_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPassengerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_passenger_view under root; attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<FragmentPassengerViewBinding>inflateInternal(inflater, R.layout.fragment_passenger_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassengerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_passenger_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPassengerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root element gets no layout params from a container.
    return ViewDataBinding.<FragmentPassengerViewBinding>inflateInternal(inflater, R.layout.fragment_passenger_view, null, false, component);
  }

  public static FragmentPassengerViewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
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
  public static FragmentPassengerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_passenger_view and casts the returned binding to
    // this type.
    return (FragmentPassengerViewBinding)bind(component, view, R.layout.fragment_passenger_view);
  }

  @Nullable
  public PassengerViewViewModel getViewModel() {
    return mViewModel;
  }
}
