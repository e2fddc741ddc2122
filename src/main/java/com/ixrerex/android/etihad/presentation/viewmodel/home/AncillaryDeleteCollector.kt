package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

class AncillaryDeleteCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<*>) {
        with(viewModel) {
            // Loading is set while loading and cleared on success or error, so the loading state always
            // clears unless the flow ends on Reset.
            when (resource) {
                is Resource.Loading -> setLoading(true)

                is Resource.Success -> {
                    setLoading(false)
                    // The banner is shown only after a successful delete.
                    viewModel.setBannerVisible(true)
                }

                is Resource.Error -> setLoading(false)

                is Resource.Reset -> {
                }
                is Resource.Complete -> {}
            }
        }
    }
}
