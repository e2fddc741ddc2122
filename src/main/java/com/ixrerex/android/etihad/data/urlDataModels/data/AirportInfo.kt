/*
 * Describes one airport as six non-null strings. Each @Json maps a property to its capitalized
 * JSON key, and JsonClass tells Moshi to use a dedicated adapter class for this type.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirportInfo(
    @Json(name = "AirportName")
    val airportName: String,
    @Json(name = "CityCode")
    val cityCode: String,
    @Json(name = "CityName")
    val cityName: String,
    @Json(name = "Code")
    val code: String,
    @Json(name = "CountryCode")
    val countryCode: String,
    @Json(name = "CountryName")
    val countryName: String
)
