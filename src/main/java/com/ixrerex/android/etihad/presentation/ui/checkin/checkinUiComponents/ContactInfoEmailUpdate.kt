/*
 * Sends the new value through updateContactInfoViewState and does not write to the state holder
 * itself.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Replaces the second field of the contact info state.
internal class ContactInfoEmailUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is read on every call, not at construction, so each edit builds on the latest
        // state; copy keeps all later fields.
        val current = state.contentsToSubmitState.value
        callbacks.updateContactInfoViewState(current.copy(current.component1(), value))
    }
}
