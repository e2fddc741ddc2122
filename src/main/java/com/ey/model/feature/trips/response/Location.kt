/*
 * Gson fills this read-only holder with a location's airport, city, state and country names and
 * codes; a property is null when its key is absent.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("airportName")       val airportName: String?,
    @SerializedName("cityCode")          val cityCode: String?,
    @SerializedName("cityName")          val cityName: String?,
    @SerializedName("countryCode")       val countryCode: String?,
    @SerializedName("stateCode")  val stateCode: String?,
    @SerializedName("type")               val type: String?
)
