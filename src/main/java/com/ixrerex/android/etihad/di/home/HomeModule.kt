/*
 * Registers one HomeRepository for the whole app. HomeRepositoryImpl receives all three services
 * it needs at construction.
 */
package com.ixrerex.android.etihad.di.home

import com.ey.network.apiservice.CheckInApiService
import com.ey.network.apiservice.HomeApiService
import com.ey.network.apiservice.TripApiService
import com.ixrerex.android.etihad.data.repository_impl.home.HomeRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.home.HomeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the home repository, which mixes the AEM home service with the trip and check-in services.
 */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {
    /**
     * Each service is itself injected, so the application component must also bind HomeApiService,
     * TripApiService and CheckInApiService, or the graph fails to compile.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(homeApiService: HomeApiService, tripApiService: TripApiService, checkInApiService: CheckInApiService): HomeRepository =
        HomeRepositoryImpl(homeApiService, tripApiService, checkInApiService)
}
