/*
 * Holds one flight leg's route, times, flight number, carriers and statuses as mutable nullable
 * strings defaulting to null.
 */
package com.ey.adobe.model

data class FlightSegment(
    var origin: String? = null,
    var destination: String? = null,
    var departureDate: String? = null,
    var arrivalDate: String? = null,
    var flightNumber: String? = null,
    var operatedBy: String? = null,
    var marketedBy: String? = null,
    var legPNRStatus: String? = null,
    var flightStatus: String? = null
)
