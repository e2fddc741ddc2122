package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Review variant: a Success with data updates the traveller state for nextStep rather than setting
 * a fixed step.
 */
class SubmitFrequentFlyerForReviewCollector(
    private val viewModel: CheckInViewModel,
    private val nextStep: String
) : FlowCollector<Resource<RegulatoryDetailsResponse?>> {
    override suspend fun emit(value: Resource<RegulatoryDetailsResponse?>) {
        when (value) {
            is Resource.Error<*> -> {
                viewModel.isSubmittingContact.value = false
            }

            is Resource.Loading -> {
                viewModel.isSubmittingContact.value = true
            }

            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                // A null body clears the submitting flag but leaves the traveller state as it was.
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
