/*
 * Gson model of one leg between two airports, holding the BridaVia entries tracked on that leg.
 */
package com.ey.model.feature.home.response

import com.google.gson.annotations.SerializedName

/**
 * Both dates are kept as raw JSON strings and are not parsed here.
 */
data class BaggageSegment(
    @SerializedName("originAirportCode") val originAirportCode: String,
    @SerializedName("destinationAirportCode") val destinationAirportCode: String,
    @SerializedName("departureDate") val departureDate: String,
    @SerializedName("arrivalDate") val arrivalDate: String,
    @SerializedName("bagTags") val bagTags: List<BridaVia>
)
