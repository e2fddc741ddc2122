/*
 * Reads a cached trip, clears its unpaid ancillaries and saves it back under the same key. The
 * save result then goes to AncillaryUpdateCollector.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector

class AncillaryTripCollector(private val viewModel: HomeViewModel,private val pnrKey:String,private val shouldRefresh:Boolean): FlowCollector<Resource<TripEntity?>> {
    override suspend fun emit(value: Resource<TripEntity?>) {
        // Stops without saving if there is no cached data, or if that data fails to parse into a
        // trip.
        val tripRaw = value.data?.value ?: return
        val trip = TripConverter().parseTrip(tripRaw) ?: return
        val updatedTrip = trip.copy(unpaidAncillaries = null)
        viewModel.tripCacheRepository.saveTrip(pnrKey, TripConverter().tripAdapter.toJson(updatedTrip) ?: "")
            .collect(AncillaryUpdateCollector(viewModel,shouldRefresh))
    }
}
