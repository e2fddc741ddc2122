/*
 * Gson model of one origin-destination pair and its flights.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class OndsItem(
    @SerializedName("origin") val origin: String = "",
    @SerializedName("destination") val destination: String = "",
    @SerializedName("flights") val flights: List<FlightsItem>?,
)
