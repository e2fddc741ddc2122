package com.ey.model.feature.checkin

/**
 * Both lists are non-null, so send an empty list when nothing is added or declined.
 */
data class RegulatoryDetailsRequest(
    val detailsToAdd: List<Any>, // List of details to add
    val detailsToDecline: List<Any>                    // List of details to decline
)
