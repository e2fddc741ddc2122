/*
 * Pairs a nullable journey id with its check-in status and card buttons.
 */
package com.ey.model.feature.trip.checkin.rules

data class CheckInStatusResponse(
    val journeyId: String?,
    val checkInStatus: CheckInStatus,
    val buttonToDisplay: JourneyCardButtons,
)
