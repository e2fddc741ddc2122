/*
 * Reads one trip from the cache and turns it into a presentation model. getTrip collects the cache
 * flow on IO, and buildTripModel parses each response's stored string. From it, buildTripModel
 * derives the trip type, past status, airline codes, clickability and PNR type, then assembles the
 * model.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper
import com.ixrerex.android.etihad.domain.repository.trips.PresentationModelHelper
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TripStoreViewModel.getTrip(tripId: String): TripPresentationModel? {
    var tripsPresentationModel: TripPresentationModel? = null

    return withContext(Dispatchers.IO) {
        // Collection runs until the flow completes. A later non-null model replaces an earlier
        // one, while responses that yield null leave the last model in place.
        tripCacheRepository.getTrip(tripId).collect { response ->
            buildTripModel(response)?.let {
                tripsPresentationModel = it
            }
        }

        tripsPresentationModel
    }
}

private suspend fun TripStoreViewModel.buildTripModel(
    bookingResponseRequestEntity: Resource<TripEntity?>
): TripPresentationModel? {
    var tripsPresentationModel: TripPresentationModel? = null

    // Missing data or an unparseable trip string returns null rather than throwing, so getTrip
    // keeps whatever model it already had.
    val tripDataString = bookingResponseRequestEntity.data?.value ?: return null

    val trip =
        TripConverter().parseTrip(tripDataString) ?: return null

    val listAddItinerarySegmentsTrip = trip.segments

    val tripType = TripHelper.determineTripType(listAddItinerarySegmentsTrip)

    val flightDetails =
        TripHelper.isTripPast(listAddItinerarySegmentsTrip, trip.flightsStatus)

    val airlineLogoCodes =
        FlightHelper.getAirlineCodes(trip)

    val isPastTripClickable =
        TripHelper.isPastTripClickable(listAddItinerarySegmentsTrip)

    val pnrType = TripHelper.getPNRType(trip)

    tripsPresentationModel = PresentationModelHelper.createTripPresentationModel(
        trip,
        listAddItinerarySegmentsTrip,
        tripType,
        flightDetails,
        airlineLogoCodes,
        isPastTripClickable,
        resourceKit, pnrType
    )


    return tripsPresentationModel
}
