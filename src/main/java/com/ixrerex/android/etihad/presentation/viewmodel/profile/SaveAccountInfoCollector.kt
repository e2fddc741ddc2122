/*
 * Copies each save-account resource state into the view model's mutableSaveResource, so observers
 * see loading, success, error and reset; complete is ignored.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.model.api.Resource
import com.ey.model.profile.ActionResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SaveAccountInfoCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<Resource<ActionResponse>> {
    override suspend fun emit(value: Resource<ActionResponse>) {
        when (value) {
            is Resource.Success -> {
                // value.data is not read here; the new Success is built from the message alone.
                viewModel.mutableSaveResource.value = Resource.Success(value.message)
            }

            is Resource.Error -> {
                viewModel.mutableSaveResource.value = Resource.Error(value.message)
            }

            is Resource.Loading -> {
                viewModel.mutableSaveResource.value = Resource.Loading()
            }

            is Resource.Reset -> {
                viewModel.mutableSaveResource.value = Resource.Reset()
            }
            is Resource.Complete -> {}
        }
    }
}
