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

public abstract class FragmentBookingDatePickerBinding extends ViewDataBinding {
  @Bindable
  public BookingDatePickerViewModel mViewModel;

  @NonNull
  public final CalendarPickerView calendarPicker;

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
    this.calendarPicker = calendarPicker;
    this.cardView1 = cardView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.cardView2 = cardView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }
}
