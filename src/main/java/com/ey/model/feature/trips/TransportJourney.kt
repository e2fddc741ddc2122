/*
 * Joins departure and arrival StationInfo with JourneyDetails; all three are nullable and have no
 * defaults.
 */
package com.ey.model.feature.trips

data class TransportJourney(
    val departure: StationInfo?,
    val arrival: StationInfo?,
    val journeyDetails: JourneyDetails?
)
