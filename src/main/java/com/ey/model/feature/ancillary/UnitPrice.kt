/*
 * Gson model of prices together with the flight and traveler ids they apply to; every list and
 * element is nullable.
 */
package com.ey.model.feature.ancillary

import com.google.gson.annotations.SerializedName

data class UnitPrice(
    @SerializedName("flightIds")
    val flightIds: List<String?>?,
    @SerializedName("prices")
    val prices: List<Price?>?,
    @SerializedName("travelerIds")
    val travelerIds: List<String?>?
)
