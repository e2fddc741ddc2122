/*
 * Holds a versioned list of airports, each with its own code, city and country codes, coordinates
 * and time zone.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

data class Airports(val data: List<AirportItem>, val version: Int) {
    data class AirportItem(
        val cityIata: String,
        val countryIata: String,
        val iata: String,
        val latitude: Double,
        val longitude: Double,
        val timeZone: String
    )
}
