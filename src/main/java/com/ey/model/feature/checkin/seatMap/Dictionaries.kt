/*
 * Code-keyed lookup tables that Gson fills from the seat-map JSON, each property bound to the key
 * named in its @SerializedName.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

/**
 * Any table may be null when its key is absent, so callers must check before lookup.
 */
data class Dictionaries(
    @SerializedName("aircraft") val aircraft: Map<String, String>?,
    @SerializedName("airline") val airline: Map<String, String>?,
    @SerializedName("country") val country: Map<String, String>?,
    @SerializedName("facility") val facility: Map<String, String>?,
    @SerializedName("location") val location: Map<String, Location>?,
    @SerializedName("currency") val currency: Map<String, Currency>?,
)
