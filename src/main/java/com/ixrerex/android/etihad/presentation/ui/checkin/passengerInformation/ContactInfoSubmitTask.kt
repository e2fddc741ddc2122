/*
 * Hides the keyboard and returns early when the form was judged invalid. Otherwise it submits the
 * built contact information for the selected journey. Only a Resource.Success whose data is a
 * non-null ContactInformationResponse leads on to updating the traveller contact map and
 * submitting the emergency contact for the selected traveller.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.response.ContactInformationResponse
import kotlinx.coroutines.CoroutineScope

internal class ContactInfoSubmitTask(
    private val fragment : PassengerInformationFragment ,
    private val isValid  : Boolean                      ,
){
    suspend operator fun invoke( scope: CoroutineScope ) {
        fragment.hideKeyboard()
        // The keyboard is hidden before this check, so it closes even when nothing is submitted.
        if (!isValid) return

        val result = fragment.checkInViewModel.submitContactInfoAPICall(
            fragment.checkInViewModel.selectedJourneyId,
            fragment.checkInViewModel.buildContactInformation()
        ) as? Resource.Success<*>

        val responseBody = result?.data as ContactInformationResponse?
        responseBody?.let {
            // This is skipped when checkInManager is null, but the emergency contact is still
            // submitted.
            fragment.checkInViewModel.checkInManager?.updateTravellerContactMap(it)
            fragment.checkInViewModel.submitEmergencyInformationData(
                fragment.checkInViewModel.selectedJourneyId,
                fragment.checkInViewModel.selectedTravellerId,
                fragment.checkInViewModel.buildEmergencyContact()
            )
        }
    }
}
