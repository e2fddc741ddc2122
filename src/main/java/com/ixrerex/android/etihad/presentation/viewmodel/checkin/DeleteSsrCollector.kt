/*
 * Drives the view model's submitting flag from a Resource stream. On a success that carries data,
 * it also marks the selected traveller's SSR flag as false in the view state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteSsrCollector(
    private val viewModel: CheckInViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(result: Resource<*>) {
        when (result) {
            is Resource.Loading -> viewModel.isSubmittingContact.value = true
            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                if (result.data != null) {
                    val current = viewModel.viewState.value
                    // The map is copied and the state is replaced with a data-class copy, so
                    // observers of viewState receive a new value instead of an in-place change.
                    val updated = current.areSsrFlagsSet.toMutableMap().apply {
                        this[viewModel.selectedTravellerId] = false
                    }
                    viewModel.viewState.value = current.copy(areSsrFlagsSet = updated)
                }
            }

            is Resource.Error -> viewModel.isSubmittingContact.value = false
            else -> Unit
        }
    }
}
