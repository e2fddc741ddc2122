/*
 * Sends onStateChange a copy of the state captured at construction with the manual-edit
 * confirmation hidden and all other fields as captured.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class DismissEditConfirmationLambda(
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val state: VisaInfoViewState,
) : () -> Unit {
    override fun invoke() {
        onStateChange(state.copy(showEditDetailsManuallyConfirmation = false))
    }
}
