/*
 * Handles validity by reporting under id 3, the same id that EmergencyContactDefaultCountryEffect
 * uses for its name check.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class ValidStatusAction(
    private val callbackState: EmergencyContactCallbackState
) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        callbackState.onValidStatusUpdate(3, isValid)
    }
}
