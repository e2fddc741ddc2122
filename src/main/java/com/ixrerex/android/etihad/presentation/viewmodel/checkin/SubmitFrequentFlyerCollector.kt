/*
 * Turns each state of the frequent flyer submission into view model changes. Loading sets the
 * submitting flag, and error and reset clear it. A success marks the form submitted and, when data
 * is present, moves to the emergency contact step.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitFrequentFlyerCollector(private val viewModel: CheckInViewModel) :
    FlowCollector<Resource<RegulatoryDetailsResponse?>> {
    override suspend fun emit(value: Resource<RegulatoryDetailsResponse?>) {
        when (value) {
            is Resource.Error<*> -> {
                viewModel.isSubmittingContact.value = false
            }

            is Resource.Loading -> {
                viewModel.isSubmittingContact.value = true
            }

            is Resource.Success -> {
                // Sets the flag on the object the flow already holds instead of emitting a new
                // value.
                viewModel.frequentFlyerFlow.value.isSubmitted = true
                viewModel.isSubmittingContact.value = false
                value.data?.let {
                    viewModel.currentStepState.value = "emergencyContact"
                }
            }

            is Resource.Reset -> {
                viewModel.isSubmittingContact.value = false
            }
            is Resource.Complete -> {}
        }
    }
}
