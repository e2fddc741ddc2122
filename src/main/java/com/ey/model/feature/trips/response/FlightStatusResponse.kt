/*
 * Top-level Gson model for the list under the flightStatus key.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class FlightStatusResponse(
	@SerializedName("flightStatus") val flightStatus : List<FlightStatus>
)
