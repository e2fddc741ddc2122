package com.ixrerex.android.etihad

import com.ey.base.GlobalConfigHelper
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.home.CommonDataHolder
import com.ixrerex.android.etihad.data.repository_impl.trips.TripRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.search.GlobalConfigRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BaseTripViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the splash screen (MainActivity): preloads the popular and new destinations the
 * booking screens show, and gives the activity the trip repository for the one-time trip
 * migration.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    tripRepository: TripRepository,
    tripCacheRepository: TripCacheRepository,
    sharedPreferencesUtils: SharedPreferencesUtils,
    checkInCacheRepository: CheckInCacheRepository,
    flightStatusCacheRepository: FlightStatusCacheRepository,
    private val globalConfigRepository: GlobalConfigRepository,
    private val globalConfigHelper: GlobalConfigHelper,
    val tripsRepository: TripRepositoryImpl,
) : BaseTripViewModel(
    tripRepository,
    sharedPreferencesUtils,
    tripCacheRepository,
    checkInCacheRepository,
    flightStatusCacheRepository,
) {

    /**
     * Reads the popular-destinations path from the global config and stores the loaded
     * destinations in [CommonDataHolder], where the booking and search screens find them. Without
     * a global config or a path nothing is loaded; a failed load leaves the held value unchanged.
     */
    fun fetchPopularAndNewDestinations() {
        launchSafely {
            val path = globalConfigHelper.getGlobalConfigDetails()
                ?.aemHeadlessEndPoints?.popularDestinationsPath
            if (!path.isNullOrEmpty()) {
                globalConfigRepository.getPopularAndNewDestinationsConfig(path).collect { resource ->
                    if (resource is Resource.Success) {
                        resource.data?.let { CommonDataHolder.popularAndNewDestinations = it }
                    }
                }
            }
        }
    }
}
