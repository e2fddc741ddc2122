package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.trip.checkin.rules.CheckInStatus

/**
 * All fields are read-only vals, so any change needs copy(); data-class equality compares every
 * field. boardingPassData, checkInStatus, boardingPassResponseData and allFlightIdList may be
 * null.
 */
data class BoardingPassViewState(
    val boardingPassTravellerList: List<String>,
    val boardingPassData: Resource<Any>?,
    val timestamp: Long,
    val loading: Boolean,
    val showMore: Boolean,
    val boardingPassEntityDataList: List<BoardingPassUiModel>,
    val boardingPassDataList: List<BoardingPassUiModel>,
    val journeyElementIdList: List<String>,
    val checkInStatus: CheckInStatus?,
    val boardingPassResponseData: List<BoardingPassData>?,
    val allFlightIdList: List<String>?,
    val excludeTitleList: List<String>
)
