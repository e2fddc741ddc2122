/*
 * Hides both the retry option and the manual-edit confirmation in a single state update. Other
 * fields keep their values from the captured view state.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class ResetFlagsAction(
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState
) : () -> Unit {
    override fun invoke() {
        onStateChange(
            viewState.copy(
                showRetryOption = false,
                showEditDetailsManuallyConfirmation = false
            )
        )
    }
}
