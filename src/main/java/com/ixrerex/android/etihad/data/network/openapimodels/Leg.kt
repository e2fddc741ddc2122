package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * One leg of a trip: its route (routing is the airport the leg actually lands at when it differs
 * from the booked destination), its schedules, the operating flight and the passengers on it.
 */
data class Leg(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: Type,
    @Json(name = "status")
    val status: String,
    @Json(name = "origin")
    val origin: AirportInformation,
    @Json(name = "destination")
    val destination: AirportInformation,
    @Json(name = "departure")
    val departure: Schedule,
    @Json(name = "arrival")
    val arrival: Schedule,
    @Json(name = "flight")
    val flight: Flight,
    @Json(name = "passengers")
    val passengers: List<LegPassenger>,
    @Json(name = "routing")
    val routing: AirportInformation? = null
) {
    /**
     * Values: air, bus, train
     */
    @Suppress("EnumEntryName")
    enum class Type(val value: String) {
        @Json(name = "air") air("air"),
        @Json(name = "bus") bus("bus"),
        @Json(name = "train") train("train");
    }
}
