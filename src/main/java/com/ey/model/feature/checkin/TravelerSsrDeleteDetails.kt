/*
 * Carries a nullable traveler id and flight id together as one value.
 */
package com.ey.model.feature.checkin

data class TravelerSsrDeleteDetails (
    val travelerId: String?,
    val flightId: String?,
)
