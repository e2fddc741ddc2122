/*
 * Checks that AdobePageDataCheckIn.toNestedMap keeps each flight bound's and each segment's own
 * origin and destination, whether or not a route is passed in.
 */
package com.ey.adobe.model

import org.junit.Assert.assertEquals
import org.junit.Test

class AdobePageDataCheckInTest {

    /**
     * Reads the list of maps stored under the given key inside the root map that toNestedMap
     * returns; the casts throw if the shape differs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.list(key: String) =
        (this["_etihadairways"] as Map<String, Any?>)[key] as List<Map<String, Any?>>

    @Test
    fun eachBoundOfARoundTripReportsItsOwnRoute() {
        val pageData = AdobePageDataCheckIn(
            flightBounds = listOf(
                FlightBounds(origin = "AUH", destination = "LHR", flightNumber = "EY11", connection = null),
                FlightBounds(origin = "LHR", destination = "AUH", flightNumber = "EY12", connection = null),
            ),
            flightSegments = listOf(FlightSegment(origin = "LHR", destination = "AUH", flightNumber = "EY12")),
        )

        // The route passed in is AUH to LHR, yet the return bound must still report LHR to AUH.
        val bounds = pageData.toNestedMap("AUH", "LHR").list("flightbound")
        assertEquals(listOf("AUH" to "LHR", "LHR" to "AUH"), bounds.map { it["origin"] to it["destination"] })
        // without a route to filter by, each segment still names its own
        val segment = pageData.toNestedMap().list("flightSegment").single()
        assertEquals("LHR" to "AUH", segment["origin"] to segment["destination"])
    }
}
