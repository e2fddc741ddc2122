/*
 * Gson-mapped trip pairing a record locator and language with its baggage segments.
 */
package com.ey.model.feature.home.response

import com.google.gson.annotations.SerializedName

data class BaggageTrip(
    @SerializedName("recordLocator")
    val recordLocator: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("segments")
    val segments: List<BaggageSegment>
)
