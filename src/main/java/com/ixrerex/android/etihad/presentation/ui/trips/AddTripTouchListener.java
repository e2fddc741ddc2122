package com.ixrerex.android.etihad.presentation.ui.trips;

import android.view.MotionEvent;
import android.view.View;

import com.ey.resources.ui.FormTextField;

public final class AddTripTouchListener implements View.OnTouchListener {
    public final int index;
    public final AddTripFragment fragment;
    /**
     * This field is fixed at construction and is passed to the handler alongside the touched view.
     */
    public final FormTextField textField;

    public AddTripTouchListener(AddTripFragment fragment, FormTextField textField, int index) {
        this.index = index;
        this.fragment = fragment;
        this.textField = textField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Index 0 is the booking reference field and any other index the last name field. The returned boolean tells Android
        // whether the touch was consumed.
        switch (this.index) {
            case 0:
                return AddTripFragment.onBookingReferenceTouched(this.fragment, this.textField, view, event);
            default:
                return AddTripFragment.onLastNameTouched(this.fragment, this.textField, view, event);
        }
    }
}
