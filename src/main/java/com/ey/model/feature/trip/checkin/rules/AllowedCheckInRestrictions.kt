/*
 * Check-in restriction kinds, each paired with the string value that identifies it.
 */
package com.ey.model.feature.trip.checkin.rules

enum class AllowedCheckInRestrictions(val value: String) {
    REGULATORY_DETAILS_INHIBITION("regulatoryDetailsInhibition"),
    INFANT_STATUS_NEED_TO_BE_CHECKED("infantStatusNeedToBeChecked")
}
