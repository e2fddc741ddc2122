/*
 * Mutable holder of the current traveller's ids, name and tier display values; every field has a
 * default, so an empty instance can be built and filled in later.
 */
package com.ey.model.feature.checkin

data class CurrentPassengerData(
    var travellerIdStr: String = "",
    var journeyIdStr: String = "",
    var initials: String = "",
    var fullName: String = "",
    var tierName: String = "Platinum",
    var tierColor: String = "",
    var progressPercentage: Float = 0.01f,
    var companyCode: String = ""
)
