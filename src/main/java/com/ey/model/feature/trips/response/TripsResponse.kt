/*
 * Wraps a trips reply as a nullable data payload and a status string.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class TripsResponse(
	@SerializedName("data") val data: Data?,
	@SerializedName("status") val status: String?
)
