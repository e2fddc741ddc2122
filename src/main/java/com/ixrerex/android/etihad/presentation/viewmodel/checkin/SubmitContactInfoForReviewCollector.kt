/*
 * Maps each state of the contact submission made for review onto the check-in view model. Loading
 * and reset switch the submitting flag, and an error also posts a generic error state. A success
 * with data goes to the check-in manager's traveller contact map.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.response.ContactInformationResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitContactInfoForReviewCollector(
    private val viewModel: CheckInViewModel
) : FlowCollector<Resource<ContactInformationResponse?>> {
    override suspend fun emit(value: Resource<ContactInformationResponse?>) {
        when (value) {
            is Resource.Error -> {
                // The message is fixed, so none of the error's own details reach the error state.
                viewModel.contactErrorState.value = Resource.Error<Any>("An error occurred")
                viewModel.isSubmittingContact.value = false
            }

            is Resource.Loading -> {
                viewModel.isSubmittingContact.value = true
            }

            is Resource.Reset -> {
                viewModel.isSubmittingContact.value = false
            }

            is Resource.Success -> {
                value.data?.let {
                    viewModel.checkInManager?.updateTravellerContactMap(it)
                }
            }
            is Resource.Complete -> {}
        }
    }
}
