/*
 * Writes the new value as the third field through updateContactInfoViewState and leaves the state
 * holder itself untouched here.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Replaces the third field of the contact info state.
internal class ContactInfoMobileNumberUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Fields one and two are passed back unchanged only to reach the third position; copy
        // keeps the rest.
        val current = state.contentsToSubmitState.value
        callbacks.updateContactInfoViewState(current.copy(current.component1(), current.component2(), value))
    }
}
