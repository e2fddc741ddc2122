/*
 * Holds the trips list found under the response's data key.
 */
package com.ey.model.feature.home.response

import com.google.gson.annotations.SerializedName

data class BaggageStatusData(
    @SerializedName("trips") val trips: List<BaggageTrip>
)
