package com.ey.model.feature.trips.request

/** One flight of the flight-status request. */
typealias FlightDetailsChangeListItem = FlightStatusRequest
