/*
 * Gson model of one trip segment: its identifier, origin and destination airport codes, and its
 * legs.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class MybSegment(
    @SerializedName("segmentId") val segmentId: String,
    @SerializedName("originAirportCode") val originAirportCode: String,
    @SerializedName("destinationAirportCode") val destinationAirportCode: String,
    @SerializedName("legs") val legs: List<MybLeg>
)
