/*
 * Models one flight-status search: the searched origin, destination and date, plus a nullable list
 * of OndsItem results.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class FlightStatus (
    @SerializedName("searchOrigin") val searchOrigin : String = "",
    @SerializedName("searchDate") val searchDate : String = "",
    @SerializedName("onds") val onds : List<OndsItem>?,
    @SerializedName("searchDestination") val searchDestination : String = ""
)
