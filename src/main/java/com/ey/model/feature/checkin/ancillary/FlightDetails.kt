/*
 * Gson maps JSON into this flight segment record. The departure and arrival ends are nested
 * FlightInfo objects, alongside a duration and the marketing and operating carrier codes and
 * flight numbers.
 */
package com.ey.model.feature.checkin.ancillary

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing or null JSON key leaves that value null instead of
 * failing; callers must null-check each one.
 */
data class FlightDetails(
    @SerializedName("arrival"                     ) val arrival                     : FlightInfo?,
    @SerializedName("departure"                   ) val departure                   : FlightInfo?,
    @SerializedName("duration"                    ) val duration                    : Int?,
    @SerializedName("marketingAirlineCode"        ) val marketingAirlineCode        : String?,
    @SerializedName("marketingFlightNumber"       ) val marketingFlightNumber       : String?,
    @SerializedName("operatingAirlineCode"        ) val operatingAirlineCode        : String?,
    @SerializedName("operatingAirlineFlightNumber") val operatingAirlineFlightNumber: String?,
    @SerializedName("operatingAirlineName"        ) val operatingAirlineName        : String?
)
