/*
 * Gson model of one bag event, listed under each BridaVia entry in the baggage status response.
 */
package com.ey.model.feature.home.response

import com.google.gson.annotations.SerializedName

/**
 * The code, airport and city fields are non-nullable, while the time and outbound flight fields
 * are nullable with null defaults.
 */
data class BagEvent(
    @SerializedName("eventCode") val eventCode: String,
    @SerializedName("airportCode") val airportCode: String,
    @SerializedName("cityName") val cityName: String,
    @SerializedName("eventLocalDatetime") val eventLocalDatetime: String? = null,
    @SerializedName("outboundFlightNo") val outboundFlightNo: String? = null,
    @SerializedName("outboundFlightDate") val outboundFlightDate: String? = null
)
