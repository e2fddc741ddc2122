/*
 * Gson-bound description of a place, carrying airport, city, state and country identifiers plus a
 * type value.
 */
package com.ey.model.feature.checkin.ancillary

import com.google.gson.annotations.SerializedName

/**
 * All six properties are nullable strings, so absent JSON keys simply come through as null.
 */
data class Location(
    @SerializedName("airportName") val airportName : String?,
    @SerializedName("cityCode"   ) val cityCode    : String?,
    @SerializedName("cityName"   ) val cityName    : String?,
    @SerializedName("countryCode") val countryCode : String?,
    @SerializedName("stateCode"  ) val stateCode   : String?,
    @SerializedName("type"       ) val type        : String?
)
