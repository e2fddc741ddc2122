/*
 * Mutable holder for a passenger's IDs, name and tier display values; every field has a default,
 * so an instance can be built empty.
 */
package com.ey.model.feature.checkin

data class PreviousPassengerData(
    var travellerIdStr : String = "",
    var journeyIdStr : String = "",
    var initials: String = "",
    var fullName: String = "",
    var tierName: String = "Platinum",
    var tierColor: String = "",
    var progressPercentage: Float = 10f
)
