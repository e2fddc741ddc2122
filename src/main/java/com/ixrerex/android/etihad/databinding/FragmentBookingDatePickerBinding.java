package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker.BookingDatePickerViewModel;
import com.savvi.rangedatepicker.CalendarPickerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

public abstract class FragmentBookingDatePickerBinding extends ViewDataBinding {
  @Bindable
  public BookingDatePickerViewModel mViewModel;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ItemToolbarBinding toolbar;

  public FragmentBookingDatePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarPickerView calendarPicker, MaterialCardView cardView1,
      TextView textView1, TextView textView2, MaterialCardView cardView2, TextView textView3,
      TextView textView4, MaterialButton confirmButton, MaterialCardView departureCardView,
      ItemToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarPicker;
    this.cardView1 = cardView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.cardView2 = cardView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentBookingDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_date_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDatePickerBinding>inflateInternal(inflater, R.layout.fragment_booking_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_booking_date_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBookingDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDatePickerBinding>inflateInternal(inflater, R.layout.fragment_booking_date_picker, null, false, component);
  }

  public static FragmentBookingDatePickerBinding bind(@NonNull View view) {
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
  public static FragmentBookingDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingDatePickerBinding)bind(component, view, R.layout.fragment_booking_date_picker);
  }

  @Nullable
  public BookingDatePickerViewModel getViewModel() {
    return mViewModel;
  }
}
