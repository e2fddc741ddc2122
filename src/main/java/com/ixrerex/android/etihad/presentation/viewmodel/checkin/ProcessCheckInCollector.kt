/*
 * Collects the process check-in flow and drives two view model states: isSubmittingContact, true
 * only while loading, and selectedContactId, which mirrors loading and success and is cleared on
 * reset.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ProcessCheckInResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessCheckInCollector(private val viewModel: CheckInViewModel) :
    FlowCollector<Resource<ProcessCheckInResponse>> {
    override suspend fun emit(value: Resource<ProcessCheckInResponse>) {
        when (value) {
            is Resource.Error -> {
                // Error only clears the submitting flag; selectedContactId keeps its last value,
                // which may still be Loading.
                viewModel.isSubmittingContact.value = false
            }
            is Resource.Loading -> {
                viewModel.isSubmittingContact.value = true
                viewModel.selectedContactId.value = Resource.Loading()
            }
            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                // A Success with null data leaves selectedContactId unchanged.
                value.data?.let { viewModel.selectedContactId.value = Resource.Success(it) }
            }
            is Resource.Reset -> {
                viewModel.isSubmittingContact.value = false
                viewModel.selectedContactId.value = null
            }
            is Resource.Complete -> {}
        }
    }
}
