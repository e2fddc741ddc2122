/*
 * Turns each cached trip emission into check-in view state for one route. It parses the entity's
 * JSON and stores the id of the matching leg as flightIdTrip. It then rebuilds the map from
 * traveler full names to traveler ids and publishes that map through copy. Emissions without data
 * or JSON change nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.presentation.ui.checkin.CheckInViewState
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class OrderDetailsCollector(
    private val viewModel: CheckInViewModel,
    private val origin: String,
    private val destination: String,
) : FlowCollector<Resource<TripEntity?>> {
    override suspend fun emit(value: Resource<TripEntity?>) {
        val entity = value.data
        if (entity != null) {
            val json = entity.value
            if (json != null) {
                val trip = TripConverter().parseTrip(json)
                val segments = trip?.segments
                if (segments != null) {
                    // The flight id is cleared, then set by each segment that has a matching leg
                    viewModel.viewState.value.flightIdTrip = null
                    // When several segments hold a matching leg, the last one wins. For example,
                    // matches in segments 1 and 3 leave segment 3's leg id.
                    for (segment in segments) {
                        // Within one segment only the first matching leg counts. A segment whose
                        // legs are null is skipped.
                        val leg = segment.legs?.firstOrNull {
                            it.originAirportCode == origin &&
                                it.destinationAirportCode == destination
                        }
                        if (leg != null) viewModel.viewState.value.flightIdTrip = leg.id
                    }
                }
                // Copying and then clearing gives an empty LinkedHashMap, so no stale travelers
                // remain. Entries then follow the order of the travelers list.
                val newMap = LinkedHashMap(viewModel.viewState.value.travelersFromTrip)
                newMap.clear()
                // If the trip or its travelers are null, the empty map is still published.
                val travelers = trip?.travelers
                if (travelers != null) {
                    for (traveler in travelers) {
                        val firstName = traveler.names?.firstOrNull()?.firstName ?: ""
                        val lastName = traveler.names?.firstOrNull()?.lastName ?: ""
                        // Names are uppercased with Locale.ROOT, so "Ann Lee" becomes "ANN LEE". A
                        // missing first name leaves a leading space, as in " LEE".
                        val fullName = "$firstName $lastName".uppercase(Locale.ROOT)
                        val key = fullName
                        val value = traveler.id ?: ""
                        // Travelers with the same full name share one key, so the later id
                        // replaces the earlier one.
                        newMap.put(key, value)
                    }
                }
                viewModel.viewState.value = viewModel.viewState.value.copy(
                    travelersFromTrip = newMap,
                )
            }
        }
    }
}
