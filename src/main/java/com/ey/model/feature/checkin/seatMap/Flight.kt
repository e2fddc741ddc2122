/*
 * One flight's details as Gson reads them from JSON: aircraft code, nested arrival and departure,
 * and separate marketing and operating airline codes and numbers.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a flight missing either airline set still deserializes.
 */
data class Flight(
    @SerializedName("aircraftCode") val aircraftCode: String?,
    @SerializedName("arrival") val arrival: Arrival?,
    @SerializedName("departure") val departure: Departure?,
    @SerializedName("marketingAirlineCode") val marketingAirlineCode: String?,
    @SerializedName("marketingFlightNumber") val marketingFlightNumber: String?,
    @SerializedName("operatingAirlineCode") val operatingAirlineCode: String?,
    @SerializedName("operatingAirlineFlightNumber") val operatingAirlineFlightNumber: String?,
    @SerializedName("operatingAirlineName") val operatingAirlineName: String?
)
