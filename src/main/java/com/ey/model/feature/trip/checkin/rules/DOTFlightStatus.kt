/*
 * Mutable, all-nullable flight status; text defaults to empty, departure and arrival to new
 * FlightEvent instances.
 */
package com.ey.model.feature.trip.checkin.rules

data class DOTFlightStatus(
    var flightNumber: String? = "",
    var flightStatus: String? = "",
    var flightStatusCode: FlightStatusCode? = null,
    var departure: FlightEvent? = FlightEvent(),
    var arrival: FlightEvent? = FlightEvent()

)
