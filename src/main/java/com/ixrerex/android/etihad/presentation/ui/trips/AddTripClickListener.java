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
        // Index 0 calls l. Every other index, not only 1, falls through to k.
        switch (this.index) {
            case 0:
                AddTripFragment.l(this.fragment, view);
                return;
            default:
                AddTripFragment.k(this.fragment, view);
                return;
        }
    }
}
