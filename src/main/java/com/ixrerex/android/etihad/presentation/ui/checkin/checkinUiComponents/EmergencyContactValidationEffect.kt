/*
 * Publishes whether validation of the emergency contact has been requested and reports to the
 * caller whether the section is required.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.feature.checkin.ContactInfoState

internal class EmergencyContactValidationEffect(
    private val contactInfoState: State<ContactInfoState>,
    private val onValidationResult: (Boolean) -> Unit,
    private val isOptional: Boolean,
    private val validationTriggered: MutableState<Boolean>
) {

    suspend fun execute() {
        // Any positive trigger count counts as a request, and zero clears the flag.
        val shouldValidate = contactInfoState.value.triggerEmergencyContactInfoValidation > 0
        validationTriggered.value = shouldValidate
        // Passes true exactly when the section is not optional, whatever the trigger count is.
        onValidationResult(!isOptional)
    }
}
