/*
 * Holds one mutable flag per journey-card action; every flag starts false until callers switch it
 * on.
 */
package com.ey.model.feature.trip.checkin.rules

data class JourneyCardButtons(
    var checkIn: Boolean = false,
    var sendBoardingPass: Boolean = false,
    var manage: Boolean = false,
    var cancelCheckIn: Boolean = false,
    var rebookFlight: Boolean = false,
    var showFlightLoad: Boolean = false,
)
