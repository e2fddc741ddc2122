/*
 * Boarding pass kinds, each with a string value that differs from its constant name.
 */
package com.ey.model.feature.trip.checkin.rules

enum class BoardingPassType(val value: String) {
    DIGITAL("digital_boarding_pass"),
    COLLECT_AT_AIRPORT("collect_at_airport_boarding_pass"),
    NOT_CHECKED_IN("not_checked_in_boarding_pass"),
    NO_TITLE_WITH_DESCRIPTION("dot_boarding_pass_collect_at_checkin_counter")
}
