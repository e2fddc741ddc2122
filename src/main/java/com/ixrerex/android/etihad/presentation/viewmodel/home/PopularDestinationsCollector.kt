/*
 * Collects destination results into the home view state: only a Success with non-null data
 * replaces popularAndNewDestinations, while Loading, Error, Reset, Complete or null data leave it
 * unchanged.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import com.ey.model.feature.search.recent_search.PopularAndNewDestinations
import kotlinx.coroutines.flow.FlowCollector

open class PopularDestinationsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<PopularAndNewDestinations>> {

    override suspend fun emit(value: Resource<PopularAndNewDestinations>) {
        if (value is Resource.Success) {
            value.data?.let {
                viewModel.viewState.value.popularAndNewDestinations = it
            }
        }
    }
}
