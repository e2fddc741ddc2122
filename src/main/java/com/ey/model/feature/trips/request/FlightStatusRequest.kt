/*
 * Describes one flight to look up by carrier, route, date and number. Every field defaults to an
 * empty string, so callers can fill only what they know.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class FlightStatusRequest(
    @SerializedName("carrier") val carrier: String = "",
    @SerializedName("origin") val origin: String = "",
    @SerializedName("destination") val destination: String = "",
    @SerializedName("departureDate") val departureDate: String = "",
    @SerializedName("flightNumber") val flightNumber: String = ""
)
