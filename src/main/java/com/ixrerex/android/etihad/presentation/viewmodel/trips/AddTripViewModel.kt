/*
 * Passes its repositories and preferences on to BaseTripViewModel and keeps only the Adobe tracker
 * for itself, using it in one method that reports a trip action to Adobe with an optional message.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.adobe.model.AdobeEventTrips
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies all six constructor arguments, and five of them go straight to the base class.
 */
@HiltViewModel
open class AddTripViewModel @Inject constructor(
    tripRepository: TripRepository,
    sharedPreferencesUtils: SharedPreferencesUtils,
    tripCacheRepository: TripCacheRepository,
    private val adobeEventTracker: AdobeEventTracker,
    checkInCacheRepository: CheckInCacheRepository,
    flightStatusCacheRepository: FlightStatusCacheRepository
) : BaseTripViewModel(
    tripRepository,
    sharedPreferencesUtils,
    tripCacheRepository, checkInCacheRepository, flightStatusCacheRepository
) {

    // Sends an Adobe action whose trip data carries only the given message.
    fun trackAction(actionModel: AdobeTrackActionModel, message: String? = null) {
        // A fresh instance on each call means no message from an earlier call carries over.
        val trips = AdobeEventTrips()
        // When no message is passed, the default null is stored as is.
        trips.message = message
        // The trip data is turned into a nested map before it reaches the tracker.
        adobeEventTracker.trackAction(actionModel, trips.toNestedMap())
    }
}
