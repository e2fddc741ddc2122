/*
 * Writes parsed trips into a caller-owned ObjectRef as a cache flow emits. Each Resource whose
 * entity and JSON value are both present replaces the ref's element with TripConverter's parse.
 * Any other emission leaves the earlier value in place.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.model.feature.trips.response.Trip
import kotlinx.coroutines.flow.FlowCollector

internal class GetTripFromDbCollector(private val tripRef: kotlin.jvm.internal.Ref.ObjectRef<Trip?>) : FlowCollector<com.ey.model.api.Resource<com.ey.cache.roomdb.entity.TripEntity?>> {
    override suspend fun emit(value: com.ey.model.api.Resource<com.ey.cache.roomdb.entity.TripEntity?>) {
        val entity = value.data
        if (entity != null) {
            val json = entity.value
            if (json != null) {
                tripRef.element = TripConverter().parseTrip(json)
            }
        }
    }
}
