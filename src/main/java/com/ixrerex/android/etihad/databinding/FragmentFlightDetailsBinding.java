package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.flightDetails.FlightDetailsViewModel;

/**
 * Only the included toolbar binding is kept. The textView argument is accepted but not stored.
 */
public abstract class FragmentFlightDetailsBinding extends ViewDataBinding {
  @Bindable
  public FlightDetailsViewModel mViewModel;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  public FragmentFlightDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }
}
