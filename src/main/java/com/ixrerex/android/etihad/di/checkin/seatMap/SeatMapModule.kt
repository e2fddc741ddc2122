/*
 * Provides the app-wide SeatMapRepository, implemented by SeatMapRepositoryImpl on top of the
 * injected SeatMapApiService.
 */
package com.ixrerex.android.etihad.di.checkin.seatMap

import com.ey.network.apiservice.SeatMapApiService
import com.ixrerex.android.etihad.data.repository_impl.checkin.seatMap.SeatMapRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.checkIn.seatMap.SeatMapRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the seat map repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object SeatMapModule {
    /**
     * One instance per application component, and callers depend only on the domain interface.
     */
    @Provides
    @Singleton
    fun provideSeatMapRepository(seatMapApiService: SeatMapApiService): SeatMapRepository =
        SeatMapRepositoryImpl(seatMapApiService)
}
