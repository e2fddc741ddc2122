/*
 * Collects the SSR request flow and mirrors its state into the view model's isSubmittingContact
 * flag: true while loading, false once an error, success or reset arrives.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.SSRResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AddSsrCollector(private val viewModel: CheckInViewModel) :
    FlowCollector<Resource<SSRResponse>> {
    override suspend fun emit(value: Resource<SSRResponse>) {
        // Any other resource state, such as Complete, leaves the flag unchanged, so it keeps
        // whatever the last handled state set.
        when (value) {
            is Resource.Error -> {
                viewModel.isSubmittingContact.value = false
            }
            is Resource.Loading -> {
                viewModel.isSubmittingContact.value = true
            }
            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                value.data?.let {

                }
            }
            is Resource.Reset -> {
                viewModel.isSubmittingContact.value = false
            }
            else -> {}
        }
    }
}
