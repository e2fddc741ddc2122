/*
 * Hides the manual-edit confirmation by pushing a copy of the captured view state. Every other
 * field keeps the value it had when this action was built.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class DismissEditConfirmationAction(
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState
) : () -> Unit {
    override fun invoke() {
        onStateChange(viewState.copy(showEditDetailsManuallyConfirmation = false))
    }
}
