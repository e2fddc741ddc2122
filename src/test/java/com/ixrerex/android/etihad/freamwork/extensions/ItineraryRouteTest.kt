/*
 * Builds itineraries from small factories and checks two Itinerary extensions: the route string
 * and the days until the next departure. Each date is set relative to LocalDate.now(), so the
 * expected values hold whenever the tests run.
 */
package com.ixrerex.android.etihad.freamwork.extensions

import com.ixrerex.android.etihad.data.network.openapimodels.Airline
import com.ixrerex.android.etihad.data.network.openapimodels.AirportInformation
import com.ixrerex.android.etihad.data.network.openapimodels.BusinessRules
import com.ixrerex.android.etihad.data.network.openapimodels.Flight
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import com.ixrerex.android.etihad.data.network.openapimodels.Schedule
import com.ixrerex.android.etihad.data.network.openapimodels.Trip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** The trip summary's analytics values written for its binding: the route and the days to departure. */
class ItineraryRouteTest {

    private fun airport(iata: String) = AirportInformation(iata, iata, listOf(0.0, 0.0), "AE", "UAE", iata, iata, "UTC")

    /**
     * Each leg arrives seven hours after it departs, and its id and flight number are made from
     * the two airport codes.
     */
    private fun leg(from: String, to: String, departure: LocalDateTime) = Leg(
        "$from$to", Leg.Type.air, "HK", airport(from), airport(to), Schedule(departure), Schedule(departure.plusHours(7)),
        Flight("F$from$to", Airline("EY", "Etihad"), "Y", 1), emptyList()
    )

    /**
     * Trips are numbered by their place among the arguments, from 0.
     */
    private fun itinerary(vararg trips: List<Leg>) = Itinerary(
        "id", "ABC123", emptyList(), trips.mapIndexed { i, legs -> Trip(legs, i) }, false, false, false,
        BusinessRules(false, false, false)
    )

    @Test
    fun routeJoinsEachTripFromItsOriginToItsLastAirport() {
        val out = LocalDate.now().plusDays(10).atTime(8, 0)
        val itinerary = itinerary(
            listOf(leg("AUH", "LHR", out), leg("LHR", "JFK", out.plusHours(10))),
            listOf(leg("JFK", "AUH", out.plusDays(7)))
        )
        // The first trip AUH→LHR→JFK gives "AUH:JFK" and the return gives "JFK:AUH", joined by
        // "-". The connection at LHR does not appear.
        assertEquals("AUH:JFK-JFK:AUH", itinerary.getRoute())
    }

    @Test
    fun daysToDepartureCountsToTheNextLegAhead() {
        val itinerary = itinerary(
            listOf(leg("AUH", "LHR", LocalDate.now().minusDays(3).atTime(8, 0))),
            listOf(leg("LHR", "AUH", LocalDate.now().plusDays(12).atTime(12, 0)))
        )
        // The outbound leg left three days ago, so the count runs to the return leg, twelve days
        // ahead.
        assertEquals(12L, itinerary.getDaysToDeparture())
        // When the only leg is already past, there is no departure ahead, so the result is null.
        assertEquals(null, itinerary(listOf(leg("AUH", "LHR", LocalDate.now().minusDays(3).atTime(8, 0)))).getDaysToDeparture())
    }
}
