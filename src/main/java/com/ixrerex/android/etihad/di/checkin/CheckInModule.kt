/*
 * Wires check-in network access into the application component. Whoever asks for a
 * ManageJourneyRepository receives a CheckInRepositoryImpl built around the injected
 * CheckInApiService.
 */
package com.ixrerex.android.etihad.di.checkin

import com.ey.network.apiservice.CheckInApiService
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the check-in repository; CheckInRepositoryImpl is the ManageJourneyRepository the view models use.
 */
@Module
@InstallIn(SingletonComponent::class)
object CheckInModule {
    /**
     * The declared return type decides which request this binding satisfies. There is one shared
     * instance per component.
     */
    @Provides
    @Singleton
    fun provideCheckInRepository(checkInApiService: CheckInApiService): ManageJourneyRepository =
        CheckInRepositoryImpl(checkInApiService)
}
