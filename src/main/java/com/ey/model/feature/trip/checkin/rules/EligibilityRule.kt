/*
 * Pairs one EligibilityRules entry with the CheckInStatus it applies to.
 */
package com.ey.model.feature.trip.checkin.rules

data class EligibilityRule(
    val name: EligibilityRules,
    val status: CheckInStatus
)
