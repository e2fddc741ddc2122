/*
 * Builds each update from the contents-to-submit value read at call time. Passing only the first
 * copy argument keeps every other field, so editing this one clears no other input.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Replaces the first field of the contact info state.
internal class ContactInfoFullNameUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (String) -> Unit {
    override fun invoke(value: String) {
        callbacks.updateContactInfoViewState(state.contentsToSubmitState.value.copy(value))
    }
}
