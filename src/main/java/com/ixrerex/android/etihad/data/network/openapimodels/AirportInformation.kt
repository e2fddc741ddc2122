/*
 * Moshi-mapped airport details, including location coordinates, country, city and time zone.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class AirportInformation (
    @Json(name = "iata") val iata: String,
    @Json(name = "name") val name: String,
    @Json(name = "coordinates") val coordinates: List<Double>,
    @Json(name = "country") val country: String,
    @Json(name = "countryName") val countryName: String,
    @Json(name = "city") val city: String,
    @Json(name = "cityName") val cityName: String,
    @Json(name = "timeZone") val timeZone: String,
    @Json(name = "terminal") val terminal: Terminal? = null,
    @Json(name = "gate") val gate: String? = null
)
