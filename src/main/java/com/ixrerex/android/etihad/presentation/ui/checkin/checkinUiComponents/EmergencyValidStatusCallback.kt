/*
 * Forwards a validity result to the callback's onValidStatusUpdate, always passing the fixed first
 * argument 4 with it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class EmergencyValidStatusCallback(
    private val callbacks: EmergencyContactCallbackState,
) {
    operator fun invoke(isValid: Boolean) = callbacks.onValidStatusUpdate(
        4,
        isValid
    )
}
