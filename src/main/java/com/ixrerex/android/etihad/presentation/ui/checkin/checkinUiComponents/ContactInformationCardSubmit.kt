/*
 * Runs the submit steps in order: first the onSubmit callback, then copying the current name,
 * email and mobile into the callbacks, then asking for the selected passengers.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import com.ixrerex.android.etihad.presentation.ui.checkin.ContactInformationState

import java.util.Locale

internal class ContactInformationCardSubmit(
    private val onSubmit: () -> Unit,
    private val state: ContactInformationState,
) {
    suspend operator fun invoke() {
        onSubmit()
        // The full name is uppercased with the device's default locale before it is passed on,
        // while email and mobile are passed as they are in the observed state.
        state.contactInfoCallbackState.onFullNameChange(state.currentPassengerData.fullName.uppercase(Locale.getDefault()))
        state.contactInfoCallbackState.onEmailChange(state.contactInfoStateObserver.value.emailAddress)
        state.contactInfoCallbackState.onMobileNumberChange(state.contactInfoStateObserver.value.mobileNumber)
        state.onGetSelectedPassengers()
    }
}
