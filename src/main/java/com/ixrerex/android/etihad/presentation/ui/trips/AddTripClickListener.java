package com.ixrerex.android.etihad.presentation.ui.trips;

import android.view.View;

public final class AddTripClickListener implements View.OnClickListener {
    public final int index;
    public final AddTripFragment fragment;

    public AddTripClickListener(AddTripFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 is the add button. Every other index, not only 1, falls through to the close button.
        switch (this.index) {
            case 0:
                AddTripFragment.onAddTripButtonClicked(this.fragment, view);
                return;
            default:
                AddTripFragment.onCloseClicked(this.fragment, view);
                return;
        }
    }
}
