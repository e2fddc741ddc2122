/*
 * Whether an airport boarding pass was collected, each tied to a printing-state string.
 */
package com.ey.model.feature.trip.checkin.rules

enum class CollectAtAirportStatus(val value: String) {
    COLLECTED("printed"),
    NOT_COLLECTED("needPrinting")
}
