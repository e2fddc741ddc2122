/*
 * Two eligibility outcomes, each carrying a lowercase string in `value`.
 */
package com.ey.model.feature.trip.checkin.rules

enum class EligibilityStatus(val value: String) {
    INELIGIBLE("ineligible"),
    ELIGIBLE("eligible");
}
