/*
 * An airport location entry, reached by code through Dictionaries.location, giving its name plus
 * city, state and country codes from JSON.
 */
package com.ey.model.feature.checkin.seatMap

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("airportName") val airportName: String?,
    @SerializedName("cityCode") val cityCode: String?,
    @SerializedName("cityName") val cityName: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("stateCode") val stateCode: String?,
    @SerializedName("type") val type: String?
)
