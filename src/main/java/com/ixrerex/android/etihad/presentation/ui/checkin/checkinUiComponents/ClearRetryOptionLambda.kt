/*
 * Sends onStateChange a copy of the captured state with the retry option hidden; every other field
 * keeps its captured value.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

internal class ClearRetryOptionLambda(
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val state: VisaInfoViewState,
) : () -> Unit {
    override fun invoke() {
        onStateChange(state.copy(showRetryOption = false))
    }
}
