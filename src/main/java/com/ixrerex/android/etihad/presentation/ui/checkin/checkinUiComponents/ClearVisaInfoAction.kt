/*
 * Sends onUpdate a copy of the visa view state that hides the retry option and raises the
 * manual-edit confirmation, changing nothing else.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState

fun ClearVisaInfoAction(
    onUpdate: (VisaInfoViewState) -> Unit,
    viewState: VisaInfoViewState
) = onUpdate(
    viewState.copy(
        showRetryOption = false,
        showEditDetailsManuallyConfirmation = true
    )
)
