package com.ixrerex.android.etihad.presentation.viewmodel.search.web

import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.trips.response.Trip
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BaseTripViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * ViewModel for [EYBookingActivity]
 *
 * @constructor Create a ViewModel for [EYBookingActivity]
 */
@HiltViewModel
class EYBookingActivityViewModel @Inject constructor(
    tripRepository: TripRepository,
    sharedPreferencesUtils: SharedPreferencesUtils,
    tripCacheRepository: TripCacheRepository,
    checkInCacheRepository: CheckInCacheRepository,
    flightStatusCacheRepository: FlightStatusCacheRepository,
) : BaseTripViewModel(
    tripRepository,
    sharedPreferencesUtils,
    tripCacheRepository,
    checkInCacheRepository,
    flightStatusCacheRepository,
) {
    /** trip data (trip) */
    var trip: Trip? = null
}
