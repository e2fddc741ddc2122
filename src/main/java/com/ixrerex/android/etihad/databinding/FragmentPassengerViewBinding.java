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
  @NonNull
  public final ImageView baggageInfo;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelThreeText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView passportImage;

  @NonNull
  public final TextView statusText;

  /**
   * A nested ItemToolbarBinding rather than a View.
   */
  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rootContentLayout;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueThreeText;

  @NonNull
  public final TextView valueTwoText;

  /**
   * Set through the implementation's setVariable, and may be null.
   */
  @Bindable
  public PassengerViewViewModel mViewModel;

  /**
   * Parameters follow binding slot order, which differs from field order. swipeRefreshLayout is
   * accepted without being kept in a field, so slot order must be checked before reordering.
   */
  public FragmentPassengerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, ImageView photoImage, TextView actionText,
      LinearLayout contactLayout, LinearLayout detailsLayout, TextView labelOneText,
      TextView labelTwoText, TextView labelThreeText, TextView valueOneText,
      TextView valueTwoText, TextView valueThreeText, TextView nameText,
      ImageView passportImage, TextView statusText, TextView footerText,
      LinearLayout footerLayout, SwipeRefreshLayout swipeRefreshLayout, ItemToolbarBinding toolbar,
      TextView titleText, LinearLayout rootContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baggageInfo = actionImage;
    this.actionText = actionText;
    this.contactLayout = contactLayout;
    this.detailsLayout = detailsLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.labelOneText = labelOneText;
    this.labelThreeText = labelThreeText;
    this.labelTwoText = labelTwoText;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.passportImage = passportImage;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.rootContentLayout = rootContentLayout;
    this.valueOneText = valueOneText;
    this.valueThreeText = valueThreeText;
    this.valueTwoText = valueTwoText;
  }

  @NonNull
  public static FragmentPassengerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<FragmentPassengerViewBinding>inflateInternal(inflater, R.layout.fragment_passenger_view, null, false, component);
  }

  public static FragmentPassengerViewBinding bind(@NonNull View view) {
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
    return (FragmentPassengerViewBinding)bind(component, view, R.layout.fragment_passenger_view);
  }

  @Nullable
  public PassengerViewViewModel getViewModel() {
    return mViewModel;
  }
}
