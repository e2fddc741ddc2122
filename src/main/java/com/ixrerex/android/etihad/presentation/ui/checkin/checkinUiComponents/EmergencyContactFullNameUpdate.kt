/*
 * Sends the typed value as the seventh contact info field. The first six fields are passed back
 * from the state read at call time so they stay as they are, and copy keeps every later field.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

// Replaces the seventh field of the contact info state.
internal class EmergencyContactFullNameUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (String) -> Unit {
    override fun invoke(value: String) {
        val current = state.contentsToSubmitState.value
        callbacks.updateContactInfoViewState(current.copy(current.component1(), current.component2(), current.component3(), current.component4(), current.component5(), current.component6(), value))
    }
}
