package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.model.api.Resource
import com.ey.model.feature.trips.response.Trip
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects refreshed trip data from the flow and fills the `boardingPasses` and
 * `flightsStatus` fields of the given [trip] object where they are currently null or empty.
 *
 * @property trip The trip object which needs data update.
 */
internal class RefreshedTripCollector(
    private val trip: Trip,
) : FlowCollector<Resource<TripEntity?>> {

    /**
     * Mutates the given trip in place. Null data, a null value or a failed parse leave it
     * unchanged, and non-empty fields are never overwritten.
     */
    override suspend fun emit(value: Resource<TripEntity?>) {
        value.data?.value?.let { tripJson ->
            val refreshCancelledTrip = TripConverter().parseTrip(tripJson)
            val boardingPasses = refreshCancelledTrip?.boardingPasses
            val flightsStatus = refreshCancelledTrip?.flightsStatus

            // Update boardingPasses only if current value is null or empty
            if (trip.boardingPasses.isNullOrEmpty() && ! boardingPasses.isNullOrEmpty()) {
                trip.boardingPasses = boardingPasses
            }
            // Update flightsStatus only if current value is null or empty
            if (trip.flightsStatus.isNullOrEmpty() && ! flightsStatus.isNullOrEmpty()) {
                trip.flightsStatus = flightsStatus
            }
        }
    }
}
