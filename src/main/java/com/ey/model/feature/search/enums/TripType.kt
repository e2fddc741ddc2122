package com.ey.model.feature.search.enums

/**
 * Trip types of a flight search; [code] is the TRIP_TYPE value of the web booking request.
 */
enum class TripType(val code: String) {
    ONE_WAY("O"),
    ROUND_TRIP("R"),
    MULTICITY("M")
}
