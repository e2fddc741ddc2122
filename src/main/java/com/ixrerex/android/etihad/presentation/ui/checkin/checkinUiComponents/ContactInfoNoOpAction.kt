package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks

// Holds the callbacks but does nothing when invoked.
internal class ContactInfoNoOpAction(val callbacks: ReviewDetailsCallbacks) : () -> Unit {
    /**
     * Returns at once; no state update or callback is triggered.
     */
    override fun invoke() {
    }
}
