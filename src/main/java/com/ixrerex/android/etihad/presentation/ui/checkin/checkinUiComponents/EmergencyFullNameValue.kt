/*
 * Picks the emergency contact name to show. It uses the saved contact's name when that contact is
 * filled and belongs to this traveller, otherwise the name from the current contact-info state.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.State
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact

internal class EmergencyFullNameValue(
    private val contact: FilledEmergencyContact,
    private val travellerId: String,
    private val infoState: State<ContactInfoState>,
) {
    operator fun invoke(): String = if (contact.isFilled && travellerId == contact.travellerId) {
        contact.emergencyContactName
    } else {
        infoState.value.emergencyFullName
    }
}
