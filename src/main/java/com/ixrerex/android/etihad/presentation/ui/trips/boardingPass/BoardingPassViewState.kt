/*
 * Holds one immutable snapshot of the boarding pass screen's state. It covers traveller sections,
 * pass data in several forms, journey and flight references, check-in status and display flags.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import com.ey.cache.roomdb.entity.BoardingPassEntity
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.checkin.BoardingPassResponseData
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ey.model.feature.trips.response.Flight
import com.ey.model.feature.trips.response.JourneyElement

/**
 * No field has a default, so every construction supplies all twelve. Copy changes one field and
 * keeps the rest. Equality compares every field, so two states differing only in timestamp are
 * unequal.
 */
data class BoardingPassViewState(
    val boardingPassTravellerList: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
    val boardingPassData: Resource<BoardingPassData>?,
    val timestamp: Long,
    val loading: Boolean,
    val showMore: Boolean,
    val boardingPassEntityDataList: List<BoardingPassEntity>,
    val boardingPassDataList: List<BoardingPassData>,
    val journeyElementIdList: List<JourneyElement?>,
    val checkInStatus: CheckInStatus?,
    val boardingPassResponseData: List<BoardingPassResponseData>?,
    val allFlightIdList: List<Flight?>?,
    val excludeTitleList: List<String>
)
