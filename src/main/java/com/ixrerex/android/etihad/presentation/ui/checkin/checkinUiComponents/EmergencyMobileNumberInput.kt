/*
 * Handles mobile-number text input by stripping every non-digit character. The same cleaned digits
 * go both to the local digits state and to the emergency-contact callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class EmergencyMobileNumberInput(
    private val callbacks: EmergencyContactCallbackState,
    private val digitsState: MutableState<String>,
) {
    operator fun invoke(inputText: String) {
        // Keep only the ASCII digits 0-9
        val mobileNumber = inputText.filter { it in '0'..'9' }
        // For example, the input "+971 50-1" is stored and reported as "971501".
        digitsState.value = mobileNumber
        callbacks.onEmergencyMobileNumberChanged(mobileNumber)
    }
}
