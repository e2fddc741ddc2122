/*
 * Saves one traveller's emergency contact through the repository and feeds each result to a
 * collector given this traveller id; a null flow does nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.feature.checkin.payload.EmergencyContact

suspend fun CheckInViewModel.submitEmergencyInformationDataCall(
    bookingReference: String,
    travellerId: String,
    emergencyContact: EmergencyContact
) {
    manageJourneyRepository.saveEmergencyContactDetails(
        bookingReference, travellerId, emergencyContact
    )?.collect(SubmitEmergencyInformationDataCollector(this, travellerId))
}
