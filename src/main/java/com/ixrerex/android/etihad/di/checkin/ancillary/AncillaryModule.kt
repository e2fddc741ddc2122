/*
 * Exposes an AncillaryRepository to the whole app, backed by AncillaryRepositoryImpl over the
 * injected AncillaryServices.
 */
package com.ixrerex.android.etihad.di.checkin.ancillary

import com.ey.network.apiservice.AncillaryServices
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the ancillary (extras) repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object AncillaryModule {
    /**
     * Singleton: Dagger builds it on the first injection and hands the same instance to every
     * later consumer.
     */
    @Provides
    @Singleton
    fun provideAncillaryRepository(ancillaryServices: AncillaryServices): AncillaryRepository =
        AncillaryRepositoryImpl(ancillaryServices)
}
