/*
 * Pairs each eligibility predicate from EligibilityRules with the CheckInStatus it produces, in
 * one ordered list. Bus and train journeys come first, ahead of the rules about check-in timing.
 */
package com.ey.model.feature.trip.checkin.rules

/**
 * Two predicates, IsNotOpened and IsCheckInNotOpen, both map to CheckInStatus.NotOpened. If
 * callers stop at the first matching rule, moving an entry changes which status wins.
 */
val rulesList = listOf(
    EligibilityRule(EligibilityRules.IsBusJourney, CheckInStatus.BusJourney),
    EligibilityRule(EligibilityRules.IsTrainJourney, CheckInStatus.TrainJourney),
    EligibilityRule(EligibilityRules.IsFirstFlightOtherAirline, CheckInStatus.FirstFlightOtherAirline),
    EligibilityRule(EligibilityRules.IsDeeplinkInhibition, CheckInStatus.DeepLinkInhibition),
    EligibilityRule(EligibilityRules.IsCheckInNotAvailable, CheckInStatus.NotAvailable),
    EligibilityRule(EligibilityRules.IsPartialClosedNotFlown, CheckInStatus.PartialClosed),
    EligibilityRule(EligibilityRules.IsPartial, CheckInStatus.Partial),
    EligibilityRule(EligibilityRules.IsCheckedInAndClosedNotFlown, CheckInStatus.CheckedInAndClosed),
    EligibilityRule(EligibilityRules.IsCheckInClosedNotFlown, CheckInStatus.Closed),
    EligibilityRule(EligibilityRules.IsCheckInCompleted, CheckInStatus.Completed),
    EligibilityRule(EligibilityRules.IsNotOpened, CheckInStatus.NotOpened),
    EligibilityRule(EligibilityRules.ServiceNotSupported, CheckInStatus.ServiceNotSupported),
    EligibilityRule(EligibilityRules.IsCheckInOpened, CheckInStatus.Opened),
    EligibilityRule(EligibilityRules.IsCheckInNotOpen, CheckInStatus.NotOpened),
)
