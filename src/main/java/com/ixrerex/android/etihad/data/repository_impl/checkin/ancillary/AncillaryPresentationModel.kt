/*
 * Immutable value pairing one journey element with the traveler data shown alongside it. Every
 * field except journeyElement and isPassengerSelected is nullable, so readers must handle a
 * missing traveler, names, tireInfo, contact list, detail, service type or card. As a data class,
 * equality and copy() cover all twelve fields.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary

import com.ey.common.constants.AncillaryType
import com.ey.model.feature.ancillary.TravelerDetail
import com.ey.model.feature.trips.response.FrequentFlyerCard
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.Traveler
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryPaxHelper

data class AncillaryPresentationModel(
    val journeyElement: JourneyElement,
    val traveler: Traveler?,
    val travellerFullName: String?,
    val initialName: String?,
    val tireInfo: AncillaryPaxHelper.TireLevel?,
    val isPassengerSelected: Boolean,
    val infantName: String?,
    val journeyId: String?,
    val contact: List<Any?>?,
    val travellerDetail: TravelerDetail?,
    val serviceType: AncillaryType?, val frequentFlyerCard: FrequentFlyerCard?
)
