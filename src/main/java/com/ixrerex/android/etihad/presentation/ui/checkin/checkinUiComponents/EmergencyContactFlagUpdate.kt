/*
 * Sets the sixth contact info field to the given flag, then calls updateIsFirstTime(false) on
 * every change, whether the flag became true or false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState

internal class EmergencyContactFlagUpdate(
    val callbacks: ReviewDetailsCallbacks,
    val state: ReviewDetailsCardState
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        val current = state.contentsToSubmitState.value
        // Only the first five fields are repeated to reach the sixth; copy keeps all later fields.
        callbacks.updateContactInfoViewState(current.copy(current.component1(), current.component2(), current.component3(), current.component4(), current.component5(), booleanValue))
        callbacks.updateIsFirstTime(false)
    }
}
