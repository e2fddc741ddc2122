/*
 * Applies each state of the emergency contact save to the check-in view model. Loading and reset
 * drive the submitting flag, and errors also post a generic error. A success marks the contact
 * saved, may fill the view model's emergency contact from the form, and then updates traveller
 * state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitEmergencyInformationDataCollector(
    private val viewModel: CheckInViewModel,
    private val nextStep: String
) : FlowCollector<Resource<RegulatoryDetailsResponse>> {
    override suspend fun emit(value: Resource<RegulatoryDetailsResponse>) {
        when (value) {

            is Resource.Error -> {
                viewModel.isSubmittingContact.value = false
                viewModel.contactErrorState.value = Resource.Error<Any>("An error occurred")
            }

            is Resource.Loading -> {
                // Writes only when the flag isn't already true, so repeated loading states leave
                // it untouched.
                if (viewModel.isSubmittingContact.value != true) {
                    viewModel.isSubmittingContact.value = true
                }
            }

            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                viewModel.isEmergencyContactSaved = true
                val currentPassenger = viewModel.currentPassengerFlow.value
                val nextPassenger = viewModel.checkInManager?.passengersList?.firstOrNull()?.fullNameStr
                // The form copy is taken only when the first passenger in the list has the current
                // passenger's full name, compared ignoring case, and the stored emergency contact
                // has no traveller id yet.
                if (nextPassenger.equals(currentPassenger.fullName, ignoreCase = true)
                    && viewModel.emergencyContact.travellerId.isBlank()
                ) {
                    val travellerId = currentPassenger.travellerIdStr
                    val travellerName = currentPassenger.fullName
                    val contactInfoState = viewModel.contactInfoFlow.value
                    // The fourth argument is true when either name or number was entered; for
                    // example, an empty name with mobile "501234" still counts as filled.
                    viewModel.emergencyContact = FilledEmergencyContact(
                        contactInfoState.emergencyFullName,
                        contactInfoState.emergencySelectedCountryPhonePrefix,
                        contactInfoState.emergencyMobileNumber,
                        contactInfoState.emergencyFullName.isNotEmpty() || contactInfoState.emergencyMobileNumber.isNotEmpty(),
                        contactInfoState.emergencySelectedCountryCode,
                        travellerName,
                        travellerId
                    )
                }
                // Traveller state is updated only when the response carries data.
                value.data?.let {
                    viewModel.updateTravellerState(nextStep, value, true)
                }
            }

            is Resource.Reset -> {
                viewModel.isSubmittingContact.value = false
            }
            is Resource.Complete -> {}
        }
    }
}
