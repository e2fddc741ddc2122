/*
 * Gson model of three lookup maps keyed by string, holding currency details, flights and
 * travelers.
 */
package com.ey.model.feature.ancillary

import com.ey.model.feature.checkin.Flight
import com.ey.model.feature.checkin.Traveler
import com.google.gson.annotations.SerializedName

/**
 * Each map defaults to null, so an empty constructor call leaves all three unset.
 */
data class Dictionaries(
    @SerializedName("currency") val currency: Map<String, CurrencyInfo>? = null,
    @SerializedName("flight")   val flight: Map<String, Flight>? = null,
    @SerializedName("traveler") val traveler: Map<String, Traveler>? = null
)
