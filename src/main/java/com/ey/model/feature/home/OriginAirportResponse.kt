/*
 * Describes one origin airport as read from JSON by Gson, with each property bound to the key
 * named in its SerializedName annotation.
 */
package com.ey.model.feature.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. groups is the only
 * nullable property and the only one without a default, so Kotlin callers must pass it.
 */
@Parcelize
data class OriginAirportResponse(
    @SerializedName("airportName")
    val airportName: String = "",
    @SerializedName("cityName")
    val cityName: String = "",
    @SerializedName("distance")
    val distance: Int = 0,
    @SerializedName("cityCode")
    val cityCode: String = "",
    @SerializedName("countryCode")
    val countryCode: String = "",
    @SerializedName("stationType")
    val stationType: String = "",
    @SerializedName("groups")
    val groups: List<String>?,
    @SerializedName("airportCode")
    val airportCode: String = "",
    @SerializedName("countryName")
    val countryName: String = ""
) : Parcelable
