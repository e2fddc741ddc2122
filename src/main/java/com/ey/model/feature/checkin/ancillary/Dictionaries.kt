/*
 * Holds string-keyed lookup maps for airlines, flights, locations and travelers.
 */
package com.ey.model.feature.checkin.ancillary

import com.ey.model.feature.checkin.Traveler
import com.google.gson.annotations.SerializedName

/**
 * Each map may be null if its key is missing from the JSON.
 */
data class Dictionaries(
    @SerializedName("airline")
    val airline: Map<String, String>?,
    @SerializedName("flight")
    val flight: Map<String, FlightDetails>?,
    @SerializedName("location")
    val location: Map<String, Location>?,
    @SerializedName("traveler")
    val traveler: Map<String, Traveler>?
)
