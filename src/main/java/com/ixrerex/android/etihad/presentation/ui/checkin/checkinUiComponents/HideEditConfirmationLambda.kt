/*
 * Clears showEditDetailsManuallyConfirmation on a copy of the captured state and passes the copy
 * to onStateChange, as the dismiss handler does.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class HideEditConfirmationLambda(
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val state: VisaInfoViewState,
) : () -> Unit {
    override fun invoke() {
        onStateChange(state.copy(showEditDetailsManuallyConfirmation = false))
    }
}
