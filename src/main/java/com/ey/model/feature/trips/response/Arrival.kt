/*
 * Holds the arrival side of a journey leg from JSON: scheduled and estimated times, location code
 * and terminal, all kept as plain strings.
 */
package com.ey.model.feature.trips.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nothing here parses the times, so the code that reads dateTime and estimatedDateTime must handle
 * their format.
 */
@Keep
data class Arrival(
    @Expose
    @SerializedName("dateTime")
    val dateTime: String?,
    @Expose
    @SerializedName("estimatedDateTime")
    val estimatedDateTime: String?,
    @Expose
    @SerializedName("locationCode")
    val locationCode: String?,
    @Expose
    @SerializedName("terminal")
    val terminal: String?
)
