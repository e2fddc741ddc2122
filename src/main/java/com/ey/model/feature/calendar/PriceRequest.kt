/*
 * Price query for a route, cabin, passenger type and trip type; the departure date and trip
 * duration may be left out and default to null.
 */
package com.ey.model.feature.calendar

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at build time.
 */
@JsonClass(generateAdapter = true)
data class PriceRequest(
    val originAirportCode: String,

    val originAirportCityCode: String,

    val originAirportCountryCode: String,

    val destinationAirportCode: String,

    val cabinClass: String,

    val passengerTypeCode: String,

    val tripType: String,

    val departureDate: String? = null,

    val tripDuration: Int? = null
)
