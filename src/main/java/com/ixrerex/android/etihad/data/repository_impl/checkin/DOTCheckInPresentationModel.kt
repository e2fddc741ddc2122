/*
 * Holds what check-in needs for one traveler on a journey element: names, frequent flyer card,
 * tier, selection state, any infant and contacts.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.feature.trips.response.FrequentFlyerCard
import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.Traveler
import com.ixrerex.android.etihad.domain.repository.checkIn.PaxHelper

/**
 * Because it is an immutable data class, a change such as toggling isPassengerSelected is made
 * through copy().
 */
data class DOTCheckInPresentationModel(
    val journeyElement: JourneyElement,
    val traveler: Traveler?,
    val travellerFullName: String?,
    val initialName: String?,
    val frequentFlyerCard: FrequentFlyerCard?,
    val tireInfo: PaxHelper.TireLevel?,
    val isPassengerSelected: Boolean,
    val infantName: String?,
    val infantTraveler: Traveler?,
    val journeyId: String?,
    val contact: List<*>?
)
