package com.ixrerex.android.etihad.presentation.ui.login.work_manager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.ListTripRequest
import com.ey.model.feature.trips.sync.SyncTripRequest
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository

/**
 * Background sync after sign-in (and at start for a signed-in user): loads the profile into the
 * local cache, then the user's trips. With "call_trip_sync_directly" the trips of the loyalty
 * account are first synced with the booking system, and the trip list is read after a successful
 * sync; otherwise the trip list is read straight away. The work fails when any step fails.
 *
 * Built by [com.ixrerex.android.etihad.di.trips.ProfileTripsApiWorkerFactory] through the app's
 * worker factory.
 */
class ProfileTripsApiWorkManager(
    appContext: Context,
    params: WorkerParameters,
    private val tripRepository: TripRepository,
    private val tripCacheRepository: TripCacheRepository,
    private val profileRepository: ProfileRepository,
    private val publicCacheRepository: PublicCacheRepository,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
) : CoroutineWorker(appContext, params) {

    /** Cleared by any step that fails; decides the result of the work. */
    var isBgOperationSuccess = true

    override suspend fun doWork(): Result {
        isBgOperationSuccess = true
        callProfileApi()
        if (inputData.getBoolean(KEY_CALL_TRIP_SYNC_DIRECTLY, false)) {
            callSyncApi()
        } else {
            callListTripAPI()
        }
        return if (isBgOperationSuccess) Result.success() else Result.failure()
    }

    /** Loads the profile and stores it as the cached public profile. */
    suspend fun callProfileApi() {
        profileRepository.getProfile().collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    val profile = resource.data?.data?.profile
                    val json = profile?.let { ProfileConverter().profileAdapter.toJson(it) }
                    if (json == null) {
                        isBgOperationSuccess = false
                    } else {
                        publicCacheRepository.savePublicProfile(ProfileEntity(id = 1, profileJson = json))
                            .collect(SaveProfileToDbCollector)
                    }
                }
                is Resource.Error -> isBgOperationSuccess = false
                else -> {}
            }
        }
    }

    /** Syncs the loyalty account's trips; a successful sync goes on to the trip list. */
    suspend fun callSyncApi() {
        val lastName = sharedPreferencesUtils.getString("last_name", null)
        tripRepository.syncTrips(SyncTripRequest(lastName)).collect(CallSyncApiCollector(this))
    }

    /** Reads the user's trips and stores them in the trip cache. */
    suspend fun callListTripAPI() {
        tripRepository.listTripApi(ListTripRequest(type = "hard")).collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    val trips = resource.data?.data?.trips
                    if (trips == null) {
                        isBgOperationSuccess = false
                    } else {
                        tripCacheRepository.saveTrips(trips).collect(SaveTripsToDbCollector(this))
                    }
                }
                is Resource.Error -> isBgOperationSuccess = false
                else -> {}
            }
        }
    }

    companion object {
        const val KEY_CALL_TRIP_SYNC_DIRECTLY = "call_trip_sync_directly"
    }
}
