/*
 * Holds the lookup tables that come with a boarding pass, each a map from a string key to a
 * country string or to a flight, journey element, location or traveler model.
 */
package com.ey.model.feature.checkin

import androidx.annotation.Keep
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.LocationDictionary
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every map is nullable, so a response without that key gives null rather than an empty map, and
 * callers must check before lookup.
 */
@Keep
data class BoardingPassDictionaries(
    @SerializedName("country")
    @Expose
    val country: Map<String, String>?,
    @SerializedName("flight")
    @Expose
    val flight: Map<String, Flight>?,
    @SerializedName("journeyElements")
    @Expose
    val journeyElements: Map<String, JourneyElement>?,
    @SerializedName("location")
    @Expose
    val location: Map<String, LocationDictionary>?,
    @SerializedName("traveler")
    @Expose
    val traveler: Map<String, Traveler>?
)
