/*
 * Maps a check-in status to the ordered action names a journey card may offer, each paired with
 * the EligibilityRules entry that goes with it. Kotlin's mapOf keeps insertion order, and each
 * list keeps its own order, so the sequence of actions per status is as written here.
 */
package com.ey.model.feature.trip.checkin.rules

/**
 * Only six statuses have entries; a lookup for any other, such as Closed or NotOpened, returns
 * null.
 */
val buttonMap = mapOf(
    CheckInStatus.PartialClosed to listOf(
        "sendBoardingPass" to EligibilityRules.IsSomeFlightsAreCheckedIn
    ),
    CheckInStatus.Partial to listOf(
        "checkIn" to EligibilityRules.IsWithinAcceptanceWindow, // check-in
        "cancelCheckIn" to EligibilityRules.IsCancelCheckIn
    ),
    CheckInStatus.Opened to listOf(
        "checkIn" to EligibilityRules.IsWithinAcceptanceWindow // check-in
    ),
    CheckInStatus.CheckedInAndClosed to listOf(
        "sendBoardingPass" to EligibilityRules.IsAllFlightsAreCheckedIn
    ),
    CheckInStatus.Completed to listOf(
        "manage" to EligibilityRules.IsWithinAcceptanceWindow,
        "sendBoardingPass" to EligibilityRules.IsAllFlightsAreCheckedIn,
        "cancelCheckIn" to EligibilityRules.IsCancelCheckIn
    ),
    CheckInStatus.EYJourneyCheckedIn to listOf(
        "manage" to EligibilityRules.IsWithinAcceptanceWindow,
        "sendBoardingPass" to EligibilityRules.IsSomeFlightsAreCheckedIn,
        "cancelCheckIn" to EligibilityRules.IsCancelCheckIn
    )
)
