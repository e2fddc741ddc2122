/*
 * Describes one flight by its id, airline, class of service and flight number; all four fields are
 * required and non-null.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Flight(
    @Json(name = "id") val id: String,
    @Json(name = "airline") val airline: Airline,
    @Json(name = "classOfService") val classOfService: String,
    @Json(name = "flightNumber") val flightNumber: Int,
)
