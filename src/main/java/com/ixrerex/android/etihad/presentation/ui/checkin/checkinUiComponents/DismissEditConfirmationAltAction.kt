/*
 * Hides the manual-edit confirmation by pushing a copy of the captured view state. It behaves the
 * same as DismissEditConfirmationAction.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class DismissEditConfirmationAltAction(
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState
) : () -> Unit {
    override fun invoke() {
        onStateChange(viewState.copy(showEditDetailsManuallyConfirmation = false))
    }
}
