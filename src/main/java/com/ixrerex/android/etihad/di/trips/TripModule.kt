/*
 * Supplies the application with a single TripRepository, built by TripRepositoryImpl from the
 * injected TripApiService and DigitalApiService.
 */
package com.ixrerex.android.etihad.di.trips

import com.ey.network.apiservice.DigitalApiService
import com.ey.network.apiservice.TripApiService
import com.ixrerex.android.etihad.data.repository_impl.trips.TripRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the trip repository (trip API plus the self-service deep-link call).
 */
@Module
@InstallIn(SingletonComponent::class)
object TripModule {
    /**
     * This singleton TripRepository is also what ProfileTripsApiWorkerFactory receives, so the
     * worker factory shares it with every other consumer.
     */
    @Provides
    @Singleton
    fun provideTripRepository(tripApiService: TripApiService, digitalApiService: DigitalApiService): TripRepository =
        TripRepositoryImpl(tripApiService, digitalApiService)
}
