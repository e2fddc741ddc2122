/*
 * Holds one flight event's location, its scheduled, estimated and actual date and time strings,
 * display flags and time zone.
 */
package com.ey.model.feature.trip.checkin.rules

/**
 * Every property is nullable and mutable. Most strings default to empty, but `gate` and `timeZone`
 * default to null, so absence checks must handle both.
 */
data class FlightEvent(
    var locationCode: String? = "",
    var scheduledDate: String? = "",
    var scheduledTime: String? = "",
    var estimatedDate: String? = "",
    var estimatedTime: String? = "",
    var actualDate: String? = "",
    var actualTime: String? = "",
    var terminal: String? = "",
    var gate: String? = null,
    var scheduledDisplayFlag: Boolean? = false,
    var strikeoutFlag: Boolean? = false,
    var updatedTimestampFlag: String? = "",
    var updatedTimestampColor: String? = "",
    var updatedDatestamp: String? = "",
    var updatedTimestamp: String? = "",
    var strikeoutDateFlag: Boolean? = false,
    var timeZone: String? = null
)
