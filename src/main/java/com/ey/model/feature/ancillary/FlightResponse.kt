/*
 * Gson model pairing a flightIds string with a list of traveler details.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class FlightResponse(
    @SerializedName("flightIds")
    val flightIds: String,
    @SerializedName("travelerDetails")
    val travelerDetails: List<TravelerDetail>
)
