/*
 * Has the same properties and JSON keys as Location, so Gson can read the same JSON into either
 * type; absent keys stay null.
 */
package com.ey.model.feature.trips.response

import com.google.gson.annotations.SerializedName

data class LocationDictionary(
    @SerializedName("airportName")       val airportName: String?,
    @SerializedName("cityCode")          val cityCode: String?,
    @SerializedName("cityName")          val cityName: String?,
    @SerializedName("countryCode")       val countryCode: String?,
    @SerializedName("stateCode")  val stateCode: String?,
    @SerializedName("type")               val type: String?
)
