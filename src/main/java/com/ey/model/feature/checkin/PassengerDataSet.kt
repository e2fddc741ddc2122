/*
 * Mutable per-passenger view data; only clearedStateBool and name have defaults, so every other
 * field must be supplied.
 */
package com.ey.model.feature.checkin

/**
 * The name field uses the trips.response Name, not this package's Name.
 */
data class PassengerDataSet(
    var travellerIdStr: String,
    var travellerIdTrip: String,
    var journeyIdStr: String,
    var recentResponseStr: String,
    var clearedStateBool: Boolean = false,
    var initialsStr: String,
    var fullNameStr: String,
    var name: com.ey.model.feature.trips.response.Name? = null,
    var tierStr: String,
    var tierColor: String
)
