/*
 * Declares the same four JSON keys as MybSegment but is a separate type, so one cannot be passed
 * where the other is expected.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class MybSegmentWithCoach(
    @SerializedName("segmentId") val segmentId: String,
    @SerializedName("originAirportCode") val originAirportCode: String,
    @SerializedName("destinationAirportCode") val destinationAirportCode: String,
    @SerializedName("legs") val legs: List<MybLeg>
)
