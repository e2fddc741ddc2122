/*
 * Routes one click listener to one of several targets, chosen by kind at construction. Kind 0
 * forwards to a FormTextField's end-icon handler, 1 acts on a MaterialDatePicker, and 2 forwards
 * to PersonalDetailsFragment's submit handler. Any other value goes to SelectCountryCodeFragment's
 * dismiss handler. target must be of the type its kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package com.ey.resources.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.PersonalDetailsFragment;
import com.ixrerex.android.etihad.presentation.ui.settings.fragment.SelectCountryCodeFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0:
                FormTextField.onEndIconClicked((FormTextField) this.target, view);
                return;
            case 1: {
                // Toggles the picker between its two input modes
                final MaterialDatePicker picker = (MaterialDatePicker) this.target;
                picker.N.setEnabled(picker.i().e0());
                picker.L.toggle();
                picker.A = picker.A == 1 ? 0 : 1;
                picker.m(picker.L);
                picker.l();
                return;
            }
            case 2:
                PersonalDetailsFragment.onSubmitClicked(
                        (PersonalDetailsFragment) this.target, view);
                return;
            // Catches every kind other than 0, 1 and 2, so kind 7, for example, also casts target
            // to SelectCountryCodeFragment.
            default:
                SelectCountryCodeFragment.onDismissClick(
                        (SelectCountryCodeFragment) this.target, view);
        }
    }
}
