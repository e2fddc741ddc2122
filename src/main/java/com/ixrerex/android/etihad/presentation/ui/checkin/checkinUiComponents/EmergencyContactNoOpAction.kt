package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks

// Holds the callbacks but does nothing when invoked.
internal class EmergencyContactNoOpAction(val callbacks: ReviewDetailsCallbacks) : () -> Unit {
    override fun invoke() {
    }
}
