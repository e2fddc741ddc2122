package com.ey.model.feature.checkin.ancillary

/**
 * Request body for adding an ancillary service for a traveler.
 */
data class AncillaryAddServiceRequest(
    val travelerId: String?,
    val serviceId: String?
)
