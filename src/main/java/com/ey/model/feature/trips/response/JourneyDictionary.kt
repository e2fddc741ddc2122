/*
 * String-keyed lookup tables for the journeys, each JSON object becoming a Kotlin map.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

/**
 * Only aircraft is declared non-null, but Gson does not enforce Kotlin nullability, so a missing
 * key still leaves it null.
 */
data class JourneyDictionary(
    @SerializedName("aircraft")
    val aircraft: Map<String, String>,
    @SerializedName("airline")
    val airline: Map<String, String>?,
    @SerializedName("country")
    val country: Map<String, String>?,
    @SerializedName("flight")
    val flight: Map<String, FlightDictionary>?,
    @SerializedName("journeyElement")
    val journeyElement: Map<String, JourneyElementDictionary>?,
    @SerializedName("location")
    val location: Map<String, LocationDictionary>?,
    @SerializedName("traveler")
    val traveler: Map<String, TravelerDictionary>?
)
