/*
 * Puts the typed value in the eighth field via updateContactInfoViewState. Fields one to seven are
 * echoed from the value read on each call, and copy keeps everything after the eighth, so the
 * ninth and tenth fields written by EmergencyContactCountryUpdate survive.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Replaces the eighth field of the contact info state.
internal class EmergencyContactMobileNumberUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (String) -> Unit {
    override fun invoke(value: String) {
        val current = state.contentsToSubmitState.value
        callbacks.updateContactInfoViewState(current.copy(current.component1(), current.component2(), current.component3(), current.component4(), current.component5(), current.component6(), current.component7(), value))
    }
}
