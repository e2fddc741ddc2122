/*
 * Holds a last name and record locator plus a source tag; Kotlin callers that omit source get
 * "DOT", while an explicit null is kept.
 */
package com.ey.model.feature.trips.request

import com.google.gson.annotations.SerializedName

data class DotRefreshTripRequest(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("recordLocator") val recordLocator: String? = null,
    @SerializedName("source") val source: String? = "DOT"
)
