/*
 * Wraps the trips list of a response, which is null when the key is absent.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("trips")
    val trips: List<Trip>?
)
