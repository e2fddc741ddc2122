/*
 * Provides one TripStoreManager for the app, constructed from ResourceKit and the flight-status
 * and baggage-status cache repositories taken from the graph.
 */
package com.ixrerex.android.etihad.di.trips

import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the trip store manager that builds trip-list and day-of-travel models.
 */
@Module
@InstallIn(SingletonComponent::class)
object TripStoreManagerModule {
    /**
     * Singleton scope: the first request constructs it, and all later requests share that
     * instance.
     */
    @Provides
    @Singleton
    fun provideTripStoreManager(resourceKit: ResourceKit, flightStatusCacheRepository: FlightStatusCacheRepository, baggageStatusCacheRepository: BaggageStatusCacheRepository): TripStoreManager =
        TripStoreManager(resourceKit, flightStatusCacheRepository, baggageStatusCacheRepository)
}
