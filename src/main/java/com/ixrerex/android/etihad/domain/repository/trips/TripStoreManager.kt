/*
 * Builds the presentation models that the trips screens show from Trip responses, passing most of
 * the work to the trip, flight, journey and presentation-model helpers. getFullItinerary lists one
 * journey's flights in time order with a layover entry between each pair. getAllTrips and
 * getModifiedTrip build trip-list models, and getAllTrips splits them into past and upcoming trips
 * grouped by month. getCurrentTripData picks the nearest trip and builds its flight models, and
 * only this path uses the flight and baggage status cache repositories.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.Journey
import com.ey.model.feature.trips.response.Trip
import com.ey.model.feature.trips.response.deepCopy
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.trips.BaseTripModel
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.ItineraryData
import com.ixrerex.android.etihad.data.repository_impl.trips.LayOverPresentationModel
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

public class TripStoreManager @Inject constructor(
  private val resourceKit: ResourceKit,
  private val flightStatusCacheRepository: FlightStatusCacheRepository,
  private val baggageStatusCacheRepository: BaggageStatusCacheRepository,
) {

  /**
   * Appends exactly one layover entry to the caller's list in place, so entries follow the order
   * of the calls.
   */
  private suspend fun addLayoverData(
    currentFlightId: String,
    journey: Journey?,
    resourceKit: ResourceKit,
    results: MutableList<BaseTripModel>
  ) {
    // The formatted layover is computed but not used in the added model
    val layoverData = FlightHelper.getFormattedLayover(currentFlightId, journey, resourceKit)
    results.add(LayOverPresentationModel(emptyList(), "", "", "", "", "", "", ""))
  }

  /**
   * Builds the itinerary of the journey that contains currentFlightId. For example, three flights
   * give five items: flight, layover, flight, layover, flight. If no journey matches, items is an
   * empty list.
   */
  public suspend fun getFullItinerary(
    currentFlightId: String,
    trip: Trip?,
    resourceKit: ResourceKit
  ): ItineraryData {
    val results = mutableListOf<BaseTripModel>()

    val matchingJourney = JourneyHelper.getCorrespondingJourneyUsingFlightId(
      trip?.getJourneyData?.journeys,
      currentFlightId
    )

    // Flights are sorted by comparing their dateTime strings, with null values first. This matches
    // time order only when all the strings share one format and offset.
    val sortedFlights = matchingJourney?.flights?.sortedBy { it.departure?.dateTime }

    sortedFlights?.forEachIndexed { index, flight ->
      results.add(
        PresentationModelHelper.createItineraryPresentationModel(
          flight,
          resourceKit,
          matchingJourney,
          trip?.getJourneyData?.journeyDictionary
        )
      )
      // A layover entry is appended after every flight but the last, so items alternate
      // flight, layover.
      if (index != sortedFlights?.lastIndex) {
        addLayoverData(
          currentFlightId,
          matchingJourney,
          resourceKit,
          results
        )
      }
    }

    // The list is handed over as it is, without a copy, so the returned items are the list built
    // above.
    return ItineraryData().apply {
      // Location codes are read but not stored
      sortedFlights?.firstOrNull()?.departure?.locationCode
      sortedFlights?.lastOrNull()?.arrival?.locationCode
      items = results
    }
  }

  /**
   * The pattern accepts an offset, but LocalDateTime drops it, so the result is the gap between
   * wall-clock times. For example, an arrival at 10:30+04:00 and a departure at 13:15+05:30 give
   * 2h45m.
   */
  private fun getLayOverDuration(currentFlight: Flight, nextFlight: Flight): Duration {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH)
    val currentFlightArrivalDateTime = LocalDateTime.parse(currentFlight.arrival?.dateTime, formatter)
    val nextFlightDepartureDateTime = LocalDateTime.parse(nextFlight.departure?.dateTime, formatter)
    return Duration.between(currentFlightArrivalDateTime, nextFlightDepartureDateTime)
  }

  /**
   * Each trip gets one model from the same helper inputs as getModifiedTrip, minus the PNR type.
   * Trips whose model is null are left out of the result.
   */
  suspend fun getAllTrips(trips: List<Trip> = arrayListOf()): Map<String, Map<String, List<TripPresentationModel>>> {
    val alMyTrips = mutableListOf<TripPresentationModel>()
    val upcomingTrips = mutableListOf<TripPresentationModel>()
    val pastTrips = mutableListOf<TripPresentationModel>()

    trips.forEach { trip ->
      val segments = trip.segments
      val tripType = TripHelper.determineTripType(segments)
      val isPastTrip = TripHelper.isTripPast(segments, trip.flightsStatus)
      val carrierMarketingCodes =
        FlightHelper.getAirlineCodes(trip)
      val isClickable = TripHelper.isPastTripClickable(segments)

      PresentationModelHelper.createTripPresentationModel(
        trip,
        segments,
        tripType,
        isPastTrip,
        carrierMarketingCodes,
        isClickable,
        resourceKit
      )?.let { tripData ->
        alMyTrips.add(tripData)
        // The past or upcoming split comes from isTripPast on the trip's segments and flight
        // status, not from the month grouping.
        if (isPastTrip) {
          pastTrips.add(tripData)
        } else {
          upcomingTrips.add(tripData)
        }
      }
    }
    return PresentationModelHelper.categorizeTripsByMonth(pastTrips, upcomingTrips)
  }


  /**
   * The trip-list model of one trip (as in getAllTrips, with its PNR type), or null when the trip
   * has no segment with legs.
   */
  suspend fun getModifiedTrip(trip: Trip): TripPresentationModel? {
    val segments = trip.segments
    return PresentationModelHelper.createTripPresentationModel(
      trip,
      segments,
      TripHelper.determineTripType(segments),
      TripHelper.isTripPast(segments, trip.flightsStatus),
      FlightHelper.getAirlineCodes(trip),
      TripHelper.isPastTripClickable(segments),
      resourceKit,
      TripHelper.getPNRType(trip)
    )
  }

  /**
   * Returns null when getNearestTrip finds no trip in the copies. Otherwise it returns the flight
   * models of that nearest trip.
   */
  suspend fun getCurrentTripData(trips: List<Trip> = arrayListOf()): List<DOTPresentationModel>? {
    // Work on deep copies so the nearest-trip lookup does not alter the originals
    val tempResponse = trips.map { trip -> trip.deepCopy() }

    val currentTrip = TripHelper.getNearestTrip(tempResponse)
    // The master trip is looked up in the original, uncopied list. It is passed to the model
    // builder next to the copied nearest trip.
    val currentResponse = TripHelper.findMasterTrip(currentTrip, trips)

    return currentTrip?.let {
      PresentationModelHelper.generateFlightPresentationModels(
        it, resourceKit, flightStatusCacheRepository, baggageStatusCacheRepository, currentResponse
      )
    }
  }
}
