/*
 * Holds the check-in state: booking identifiers, text and flag maps keyed by string, Adobe
 * analytics models, and airport codes. A companion value gives the starting state.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ey.adobe.model.AdobeEventTrips
import com.ey.adobe.model.AdobeFlightBound
import com.ey.adobe.model.AdobeFlightSegment
import com.ey.adobe.model.AdobePNR
import ey.material.components.presentation.TextType

/**
 * recordLocator, lastName, flightId and flightIdTrip are var, so they can be reassigned on an
 * existing instance. The other fields are read-only.
 */
data class CheckInViewState(
    val isSelectText:Boolean,
    val previousTextType:TextType?,
    var recordLocator:String?,
    var lastName:String?,
    var flightId:String?,
    var flightIdTrip:String?,
    val areSsrFlagsSet: Map<String, Any>,
    val travelersFromTrip: Map<String, Any>,
    val texts: Map<String, String>,
    val bpButtonVisibility: Map<String, Any>,
    val adobePNRData: AdobePNR?,
    val adobeFlightBound: List<AdobeFlightBound?>?,
    val adobeFlightSegments: List<AdobeFlightSegment?>?,
    val adobeEventTrips: AdobeEventTrips?,
    val originAirportCode: String?,
    val destinationAirportCode: String?,
) {
    /**
     * The arguments are positional and must follow the constructor order. The two Adobe lists
     * start empty, not null.
     */
    companion object {
        /** Nothing known yet: no booking, no texts, nothing selected. */
        val initial = CheckInViewState(
            false, null, null, null, null, null,
            emptyMap(), emptyMap(), emptyMap(), emptyMap(),
            null, emptyList(), emptyList(), null, null, null
        )
    }
}
