package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.RegulatoryDetailsResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Review variant: a Success with data is kept as the latest answer for nextStep; the review goes on to
 * the contact and regulatory answers, and the regulatory answer ends it.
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
                    viewModel.checkInManager?.updateRecentResponse(nextStep, Gson().toJson(it))
                }
            }

            is Resource.Reset -> {
                viewModel.isSubmittingContact.value = false
            }
            is Resource.Complete -> {}
        }
    }
}
