/*
 * Builds a calendar event title with CalendarHelper from a Leg parsed by Gson and two airports,
 * using a label template put into the graph's localized string provider.
 */
package com.ey.base

import com.ey.model.feature.trips.response.Leg
import com.ey.model.routemap.Airport
import com.google.gson.Gson
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device calendar event of a trip's leg: its title as the label lays out the flight and its two ends. */
@RunWith(RobolectricTestRunner::class)
class CalendarHelperTest {
    /**
     * Supplies the resourceKit whose string provider holds the labels; it is closed after each
     * test.
     */
    private val graph = StandInAccountGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theTitleNamesTheDepartureAndArrivalCities() = runBlocking {
        val labels = graph.resourceKit.localizedStringProvider
        // Waits until the labels have loaded, so the override added next is not replaced by a load
        // that finishes later.
        await { labels.labels?.get("trip_calendar_title") }
        // In this example {0} becomes EY11 (airline code plus flight number), {1} and {3} become
        // the city names, and {2} and {4} become the airport codes.
        labels.labels = labels.labels!! + ("trip_calendar_title" to "{0} {1} ({2}) to {3} ({4})")
        val leg = Gson().fromJson(
            """{"operatingAirlineCode":"EY","flightNumber":"11","originAirportCode":"AUH","destinationAirportCode":"LHR"}""",
            Leg::class.java
        )

        val title = CalendarHelper(graph.resourceKit).buildEventTitle(
            leg, Airport(cityName = "Abu Dhabi", airportCode = "AUH"), Airport(cityName = "London", airportCode = "LHR")
        )

        assertEquals("EY11 Abu Dhabi (AUH) to London (LHR)", title)
    }
}
