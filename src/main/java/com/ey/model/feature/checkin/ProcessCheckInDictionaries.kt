/*
 * Groups the lookup tables of a check-in response as nullable string-keyed maps: airline and
 * country keys map to plain text, and the other keys map to detail objects.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code, so each map value type must be parcelable too.
 */
@Parcelize
data class ProcessCheckInDictionaries(
    @SerializedName("airline")
    @Expose
    val airline: Map<String, String>?,
    @SerializedName("country")
    @Expose
    val country: Map<String, String>?,
    @SerializedName("flight")
    @Expose
    val flight: Map<String, Flight>?,
    @SerializedName("journeyElement")
    @Expose
    val journeyElement: Map<String, JourneyElementDetails>?,
    @SerializedName("location")
    @Expose
    val location: Map<String, LocationDetails>?,
    @SerializedName("traveler")
    @Expose
    val traveler: Map<String, Traveler>?
) : Parcelable
