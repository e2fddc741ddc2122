/*
 * Holds one passenger's seat-map state: identity, contact and loyalty data, flight and journey
 * IDs, prices, and the current and last assigned seat, which stay mutable so a selection can
 * change in place.
 */
package com.ey.model.feature.checkin.seatMap

import android.os.Parcelable
import com.ey.model.feature.checkin.Traveler
import com.ey.model.feature.trips.response.Contact
import com.ey.model.feature.trips.response.FrequentFlyerCard
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type here must also be parcelable.
 */
@Parcelize
data class SeatMapPassenger (
        val traveler: Traveler?= null,
        val travellerFullName: String?=null,
        val initialName : String?=null,
        val infantName : String?=null,
        val journeyId: String?=null,
        val contact: List<Contact>?=null,
        var seat : Seat?= null,
        val flightId : String?=null,
        val prices: List<SeatPrice>? = emptyList(),
        var lastAssignedSeat: Seat? = null,
        var frequentFlyerCard: FrequentFlyerCard?= null,
        var journeyElementId: String?=null,
        ):Parcelable
