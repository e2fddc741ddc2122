/*
 * Pairs entries to add with untyped entries to decline; both lists can be reassigned.
 */
package com.ey.model.feature.checkin.payload

data class EmergencyContact(
    var detailsToAdd: List<DetailsToAdd>,
    var detailsToDecline: List<Any>
)
