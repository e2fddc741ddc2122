/*
 * Describes one flight leg in a trip response as Gson reads it: carrier, number, status,
 * equipment, duration, plus departure and arrival objects.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Every String field defaults to empty, but arrival and departure have no default and must be
 * given.
 */
data class FlightsItem(

	@field:SerializedName("carrier")
	val carrier: String = "",

	@field:SerializedName("flightStatusCode")
	val flightStatusCode: String = "",

	@field:SerializedName("arrival")
	val arrival: FlightArrival,

	@field:SerializedName("flightStatus")
	val flightStatus: String = "",

	@field:SerializedName("equipment")
	val equipment: String = "",

	@field:SerializedName("departure")
	val departure: FlightDeparture,

	@field:SerializedName("flightNumber")
	val flightNumber: String = "",

	@field:SerializedName("duration")
	val duration: String = ""
)
