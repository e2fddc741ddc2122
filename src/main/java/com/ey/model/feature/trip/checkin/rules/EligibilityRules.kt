/*
 * Lists the check-in eligibility rule identifiers. Each constant carries a string key in `rule`
 * that equals the constant's name with its first letter lowercased.
 */
package com.ey.model.feature.trip.checkin.rules

/**
 * To turn a key string into a constant, match it against `rule`, because `valueOf` expects the
 * capitalised name and throws IllegalArgumentException otherwise.
 */
enum class EligibilityRules(val rule: String) {
    IsCheckInNotOpen("isCheckInNotOpen"),
    IsNotOpened("isNotOpened"),
    IsCheckInClosedNotFlown("isCheckInClosedNotFlown"),
    IsDeeplinkInhibition("isDeeplinkInhibition"),
    IsSomeFlightsAreCheckedIn("isSomeFlightsAreCheckedIn"),
    IsFirstFlightOtherAirline("isFirstFlightOtherAirline"),
    IsAllFlightsAreCheckedIn("isAllFlightsAreCheckedIn"),
    IsCheckInNotAvailable("isCheckInNotAvailable"),
    IsPartialClosedNotFlown("isPartialClosedNotFlown"),
    IsPartial("isPartial"),
    IsCheckedInAndClosedNotFlown("isCheckedInAndClosedNotFlown"),
    /**
     * This is the only constant without an `Is` prefix, but its key follows the same
     * lowercase-first pattern.
     */
    ServiceNotSupported("serviceNotSupported"),
    IsCheckInOpened("isCheckInOpened"),
    IsCheckInCompleted("isCheckInCompleted"),
    IsWithinAcceptanceWindow("isWithinAcceptanceWindow"),
    IsTrainJourney("isTrainJourney"),
    IsBusJourney("isBusJourney"),
    IsCancelCheckIn("isCancelCheckIn")

}
