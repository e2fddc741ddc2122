/*
 * Possible check-in states of a journey; only six of them are keys in buttonMap.
 */
package com.ey.model.feature.trip.checkin.rules

enum class CheckInStatus {
    Closed,
    NotOpened,
    Completed,
    Partial,
    Opened,
    CheckedInAndClosed,
    PartialClosed,
    EYJourneyCheckedIn,
    FirstFlightOtherAirline,
    Ineligible,
    ServiceNotSupported,
    DeepLinkInhibition,
    NotAvailable,
    BusJourney,
    TrainJourney
}
