/*
 * Wraps the trips to remove in one non-null list under the JSON key trips.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class RemoveTripRequest(
    @SerializedName("trips") val trips: List<RemoveTripItem>
)
