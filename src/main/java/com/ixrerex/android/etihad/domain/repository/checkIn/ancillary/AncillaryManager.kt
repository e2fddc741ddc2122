/*
 * Picks the journey that matches a flight ID and exposes its passengers, grouped into sections for
 * the ancillary flow. The journey is found once, when the object is built. The sections are built
 * from that journey through AncillaryPaxHelper the first time they are read.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn.ancillary

import com.ey.model.feature.ancillary.ServiceDetails
import com.ey.model.feature.checkin.TravellerSection
import com.ey.model.feature.trips.response.Journey
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.JourneyHelper

class AncillaryManager(
    journeyDataResponse: List<Journey>?,
    flightId: String?,
    serviceDetails: ServiceDetails?
) {

    /**
     * Null when no journey matches the flight ID. In that case the passenger sections below come
     * out empty.
     */
    val journey =
        JourneyHelper.getCorrespondingJourneyUsingFlightId(journeyDataResponse, flightId)

    /**
     * Lazy, so the sections are built only once. Every later read of passengerListBySections
     * returns the same list.
     */
    private val passengerSections: List<TravellerSection<AncillaryPresentationModel>> by lazy {
        journey?.let { AncillaryPaxHelper.createPassengerSectionsWithTraveler(it) }
            ?: emptyList()
    }

    val passengerListBySections: List<TravellerSection<AncillaryPresentationModel>>
        get() = passengerSections

}
