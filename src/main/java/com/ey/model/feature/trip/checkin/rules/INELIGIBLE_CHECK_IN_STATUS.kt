/*
 * The four check-in statuses treated as ineligible, for membership tests against a computed
 * status.
 */
package com.ey.model.feature.trip.checkin.rules

val INELIGIBLE_CHECK_IN_STATUS = listOf(
    CheckInStatus.ServiceNotSupported,
    CheckInStatus.Ineligible,
    CheckInStatus.DeepLinkInhibition,
    CheckInStatus.FirstFlightOtherAirline,
)
