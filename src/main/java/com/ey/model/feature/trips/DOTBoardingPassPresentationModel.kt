/*
 * Pairs one journey element with an optional traveler, full name, infant name, journey id and pnr;
 * only journeyElement is required.
 */
package com.ey.model.feature.trips

import com.ey.model.feature.trips.response.JourneyElement
import com.ey.model.feature.trips.response.Traveler

data class DOTBoardingPassPresentationModel(
    val journeyElement: JourneyElement,
    val traveler: Traveler?,
    val travellerFullName: String?,
    val infantName: String? = null,
    val journeyId: String? = null,
    val pnr: String? = null,
)
