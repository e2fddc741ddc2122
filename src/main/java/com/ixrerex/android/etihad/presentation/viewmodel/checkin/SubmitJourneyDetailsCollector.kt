/*
 * Applies each state of the journey details submission to the check-in view model. Loading and
 * error switch the submitting flag, while reset changes nothing. A success with data lets the
 * check-in manager rebuild the form states from the response, then updates traveller state and
 * decides whether the review screen may proceed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitJourneyDetailsCollector(
    private val viewModel: CheckInViewModel,
    private val nextStep: String
) : FlowCollector<Resource<RegulatoryDetailsResponse>> {
    override suspend fun emit(value: Resource<RegulatoryDetailsResponse>) {
        when (value) {

            is Resource.Error -> {
                viewModel.isSubmittingContact.value = false
            }

            is Resource.Loading -> {
                viewModel.isSubmittingContact.value = true
            }

            is Resource.Reset -> {
            }

            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                value.data?.let {
                    // Read before the handler runs, so the title passed in is the one held before
                    // this response is applied.
                    val existingTitle =
                        viewModel.checkInManager?.getPassenger(viewModel.selectedTravellerId)?.name?.title
                    viewModel.checkInManager?.handleJourneyDataResponse(
                        response = value.data!!,
                        passengerInfoState = viewModel.passengerInfoState,
                        identityCardState = viewModel.identityCardState,
                        visaInfoState = viewModel.visaInfoState,
                        contactInfoState = viewModel.contactInfoState,
                        usScenarioState = viewModel.usScenarioState,
                        greenCardState = viewModel.greenCardState,
                        destinationAddressState = viewModel.destinationAddressState,
                        countryOfResidenceState = viewModel.countryOfResidenceState,
                        title = existingTitle,
                        reviewScreenState = viewModel.reviewScreenFlow.value,
                        statesMappingFlow = viewModel.statesMappingFlow
                    )

                    viewModel.updateTravellerState(nextStep, value, true)

                    // Runs only when a review screen state exists.
                    viewModel.reviewScreenFlow.value?.let {
                        // Anything but statusCleared true counts as incomplete, null data
                        // included. With no skip allowed, canProceed becomes false; allowing a
                        // skip or a cleared status makes it true.
                        val isIncomplete =
                            value.data!!.data?.statusCleared != true
                        // Incomplete details block proceeding unless they may be skipped
                        it.canProceed =
                            !(isIncomplete && !viewModel.canSkipMissingDetails(viewModel.selectedTravellerId))
                    }
                }
            }
            is Resource.Complete -> {}
        }
    }
}
