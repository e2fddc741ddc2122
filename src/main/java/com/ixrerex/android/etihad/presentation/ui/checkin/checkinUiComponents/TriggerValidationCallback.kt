package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

/**
 * Holds the state captured at construction, so the pushed copy overwrites any changes made to the
 * state since then.
 */
internal class TriggerValidationCallback(
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val passengerState: PassengerInfoViewState,
) : () -> Unit {
    /** Pushes a copy of the current state with [PassengerInfoViewState.triggerValidation] one higher, a new validation request */
    override fun invoke() = onStateChange(passengerState.copy(triggerValidation = passengerState.triggerValidation + 1))
}
