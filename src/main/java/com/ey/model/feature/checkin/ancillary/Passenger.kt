/*
 * Plain passenger row model with no Gson annotations.
 */
package com.ey.model.feature.checkin.ancillary

/**
 * Only name is required; every other string defaults to empty and mode defaults to DELETE.
 */
data class Passenger(
    val name: String,
    val travellerId : String = "",
    val flightId : String = "",
    val subtitle: String = "",
    val serviceId: String = "",
    val rightText: String = "",
    val mode : AncillaryMode = AncillaryMode.DELETE
)
