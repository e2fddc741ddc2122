/*
 * Handles text changes to the emergency contact's full name by storing the new text and forwarding
 * it to callbackState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class FullNameChangedAction(
    private val callbackState: EmergencyContactCallbackState,
    private val textState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Repeats of the same value are ignored, so the callback fires only on a real change.
        if (textState.value != newValue) {
            textState.value = newValue
            callbackState.onEmergencyFullNameChanged(newValue)
        }
    }
}
