/*
 * Gson response model for stop-over details: a day count, the departure flight and a flag.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves noOfDays at
 * 0 and stopOverFlag false when the JSON omits them.
 */
data class StopOverDetail(
        @SerializedName("noOfDays")
        val noOfDays: Int? = 0,
        @SerializedName("stopOverBoundDepartureFlight")
        val stopOverBoundDepartureFlight: String? = null,
        @SerializedName("stopOverFlag")
        val stopOverFlag: Boolean? = false
)
