package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrerex.android.etihad.presentation.screens.retrieveBooking.RetrieveBookingViewModel;

/**
 * Base binding for the retrieve booking layout. It holds the booking reference and last name
 * inputs, an error text and the included toolbar, and exposes the view model as a bindable field.
 */
public abstract class FragmentRetrieveBookingBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText bookingReferenceInput;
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
        this.bookingReferenceInput = bookingReferenceInput;
        this.lastNameInput = lastNameInput;
        this.errorText = errorText;
        this.toolbar = toolbar;
    }
}
