/*
 * Holds one flight read from JSON through Moshi's Json annotations, where each property takes the
 * JSON key of the same name and nested model types carry the aircraft, airports, times and staff
 * data.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * The first eleven properties must be given; the last five are nullable and default to null, so
 * routing, cabin loads and staff list data may be left out.
 */
data class FlightInfo(
        @Json(name = "id") val id: String,
        @Json(name = "aircraft") val aircraft: Aircraft,
        @Json(name = "airline") val airline: Airline,
        @Json(name = "flightNumber") val flightNumber: Int,
        @Json(name = "origin") val origin: AirportInformation,
        @Json(name = "destination") val destination: AirportInformation,
        @Json(name = "arrivedAt") val arrivedAt: Schedule,
        @Json(name = "departedAt") val departedAt: Schedule,
        @Json(name = "boardingStartedAt") val boardingStartedAt: Schedule,
        @Json(name = "status") val status: String,
        @Json(name = "watched") val watched: Boolean,
        @Json(name = "routing") val routing: AirportInformation? = null,
        @Json(name = "cabins") val cabins: List<CabinWithLoad>? = null,
        @Json(name = "staffPriorityListTotal") val staffPriorityListTotal: Int? = null,
        @Json(name = "staffUpgradeListTotal") val staffUpgradeListTotal: Int? = null,
        @Json(name = "staffPriority") val staffPriority: List<StaffPassenger>? = null
)
