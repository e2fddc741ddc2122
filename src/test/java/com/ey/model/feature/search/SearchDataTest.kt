/*
 * Checks three things on SearchData: the search criteria string built from cabin and airports for
 * each trip type, the passenger count string, and the day count between departure and return.
 */
package com.ey.model.feature.search

import com.ey.model.feature.multiCity.MultiCityTripData
import com.ey.model.feature.search.enums.CabinType
import com.ey.model.feature.search.enums.PaxType
import com.ey.model.feature.search.enums.TripType
import com.ey.model.routemap.Airport
import com.ey.model.routemap.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate

class SearchDataTest {
    private val auh = Airport(airportCode = "AUH")
    private val lhr = Destination(code = "LHR")

    @Test
    fun flightSearchCriteriaPerTripType() {
        val oneWay = SearchData(tripType = TripType.ONE_WAY, cabinType = CabinType.BUSINESS,
            originAirport = auh, destinationAirport = lhr)
        // The format is cabin:origin:destination in lower case.
        assertEquals("business:auh:lhr", oneWay.getFlightSearchCriteria())

        val roundTrip = oneWay.copy(tripType = TripType.ROUND_TRIP, cabinType = CabinType.ECONOMY)
        // A round trip adds the reverse leg after a dash, giving auh:lhr then lhr:auh.
        assertEquals("economy:auh:lhr-lhr:auh", roundTrip.getFlightSearchCriteria())

        val multiCity = oneWay.copy(
            tripType = TripType.MULTICITY, cabinType = CabinType.FIRST,
            multiCityList = listOf(
                MultiCityTripData(origin = auh, destination = lhr),
                MultiCityTripData(origin = Airport(airportCode = "LHR"), destination = Destination(code = "JFK"))
            )
        )
        // Multi-city writes one origin:destination pair per entry of multiCityList, joined by
        // dashes.
        assertEquals("first:auh:lhr-lhr:jfk", multiCity.getFlightSearchCriteria())
    }

    @Test
    fun missingAirportsShowAsNull() {
        // With the defaults, the cabin is economy and the missing airports are written as the text
        // null.
        assertEquals("economy:null:null", SearchData().getFlightSearchCriteria())
    }

    @Test
    fun paxStringListsEveryTypeInOrderWithZeroForMissing() {
        val data = SearchData(paxData = mapOf(PaxType.CHD to 1, PaxType.ADT to 2, PaxType.B15 to 1))
        // Types appear in the fixed order adt, chd, inf, ins, ofw, b15, whatever the map order,
        // with 0 for types not in the map.
        assertEquals("2adt:1chd:0inf:0ins:0ofw:1b15", data.getPaxTypeAnalyticsString())
    }

    @Test
    fun durationOnlyForRoundTripWithBothDates() {
        val dep = LocalDate.of(2025, 3, 1)
        val ret = LocalDate.of(2025, 3, 5)
        // Days from departure to return: 1 March to 5 March gives 4, and swapped dates give -4
        // rather than an error.
        assertEquals(4L, SearchData(tripType = TripType.ROUND_TRIP, departureDate = dep, returnDate = ret).getDurationInDays())
        assertEquals(-4L, SearchData(tripType = TripType.ROUND_TRIP, departureDate = ret, returnDate = dep).getDurationInDays())
        // Null for a one-way trip even when both dates are set, and for a round trip without a
        // return date.
        assertNull(SearchData(tripType = TripType.ONE_WAY, departureDate = dep, returnDate = ret).getDurationInDays())
        assertNull(SearchData(tripType = TripType.ROUND_TRIP, departureDate = dep).getDurationInDays())
    }
}
