package com.ey.model.feature.checkin

/**
 * Postal address with street lines as a list; no field is nullable.
 */
data class Address(
    val lines: List<String>,
    val zipCode: String,
    val countryCode: String,
    val cityName: String,
    val stateCode: String,
    val type: String
)
