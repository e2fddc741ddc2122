/*
 * Immutable value for one searched route with its passengers; data-class equality and copy cover
 * all seven fields.
 */
package com.ey.model.feature.search

data class RouteDetail(
    val cabinClass: String,
    val departureDate: String,
    val destinationAirportCode: String,
    val journeyType: String,
    val originAirportCode: String,
    val paxInfo: PaxInfo,
    val returnDate: String
)
