/*
 * Holds one flight entry that Gson reads from JSON, with each property bound to the key named in
 * its @SerializedName annotation.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so any key missing from the JSON stays null;
 * callers must check each field, including the nested arrival and departure objects, before use.
 */
data class FlightDictionary (
    @SerializedName("acceptanceStatus") val acceptanceStatus : String?,
    @SerializedName("aircraftCode") val aircraftCode : String?,
    @SerializedName("arrival") val arrival : Arrival?,
    @SerializedName("departure") val departure : Departure?,
    @SerializedName("duration") val duration : Int?,
    @SerializedName("id") val id : String?,
    @SerializedName("isIATCI") val isIATCI : Boolean?,
    @SerializedName("isPilgrimConfirmationRequired") val isPilgrimConfirmationRequired : Boolean?,
    @SerializedName("marketingAirlineCode") val marketingAirlineCode : String?,
    @SerializedName("marketingFlightNumber") val marketingFlightNumber : String?,
    @SerializedName("operatingAirlineCode") val operatingAirlineCode : String?,
    @SerializedName("operatingAirlineFlightNumber") val operatingAirlineFlightNumber : String?,
    @SerializedName("operatingAirlineName") val operatingAirlineName : String?,
    @SerializedName("status") val status : String?
)
