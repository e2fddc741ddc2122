/*
 * Sets the same-contact checkbox state when the effect runs, choosing between a forced value and
 * the one kept in contactInfoState.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class SameContactEffect(
    private val callbackState: EmergencyContactCallbackState,
    private val contact: FilledEmergencyContact,
    private val contactInfoState: State<ContactInfoState>,
    private val sameContactState: MutableState<Boolean>
) {

    suspend fun execute() {
        // On the first pass with an already filled contact, the box is forced on; later passes, or
        // a contact that is not filled, follow contactInfoState.isSameContact.
        val shouldBeSameContact = if (callbackState.isFirstTime && contact.isFilled) {
            true
        } else {
            contactInfoState.value.isSameContact
        }
        sameContactState.value = shouldBeSameContact
    }
}
