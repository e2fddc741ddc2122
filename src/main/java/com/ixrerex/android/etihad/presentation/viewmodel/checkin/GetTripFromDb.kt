/*
 * Reads a trip from the trip cache by collecting its flow into an ObjectRef and returning whatever
 * the ref holds at the end.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.feature.trips.response.Trip

private suspend fun CheckInViewModel.getTripFromDb(): Trip? {
    val trip = tripCacheRepository.getTrip("").let { flow ->
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Trip?>()
        // collect suspends until the flow completes. The last emission that carries JSON decides
        // the returned Trip; if none does, the result is null.
        flow.collect(GetTripFromDbCollector(ref))
        ref.element
    }
    return trip
}
