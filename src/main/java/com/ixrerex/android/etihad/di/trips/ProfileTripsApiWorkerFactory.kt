/*
 * Creates ProfileTripsApiWorkManager instances for WorkManager, because their constructor needs
 * repositories that WorkManager's default reflection-based factory cannot supply. The five
 * dependencies are injected into this factory once. Each create call passes those same instances,
 * together with the context and parameters WorkManager provides, into a new worker.
 */
package com.ixrerex.android.etihad.di.trips

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.di.worker.ChildWorkerFactory
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.presentation.ui.login.work_manager.ProfileTripsApiWorkManager
import javax.inject.Inject

/**
 * Builds [ProfileTripsApiWorkManager] with its repositories; the app's worker factory holds it
 * under that worker's class.
 */
class ProfileTripsApiWorkerFactory @Inject constructor(
    private val tripRepository: TripRepository,
    private val tripCacheRepository: TripCacheRepository,
    private val profileRepository: ProfileRepository,
    private val publicCacheRepository: PublicCacheRepository,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
) : ChildWorkerFactory {
    /**
     * Returns a new worker on every call. The argument order must match
     * ProfileTripsApiWorkManager's constructor, since all repositories are passed positionally.
     */
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
        ProfileTripsApiWorkManager(
            appContext,
            params,
            tripRepository,
            tripCacheRepository,
            profileRepository,
            publicCacheRepository,
            sharedPreferencesUtils,
        )
}
