/*
 * Reacts to a trip save result by reloading day-of-travel trips, only when the save reported true
 * and a refresh was requested.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

class AncillaryUpdateCollector(private val viewModel: HomeViewModel,private val shouldRefresh:Boolean):
    FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        if (value.data == true && shouldRefresh) {
            viewModel.getDayOfTravelTrips(true)
        }
    }

}
