/*
 * Makes ReferenceDataRepository available across the app, implemented by
 * ReferenceDataRepositoryImpl over the injected ReferenceDataApiService.
 */
package com.ixrerex.android.etihad.di.settings.reference_data

import com.ey.network.apiservice.ReferenceDataApiService
import com.ixrerex.android.etihad.data.repository_impl.settings.reference_data.ReferenceDataRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.settings.reference_data.ReferenceDataRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the reference data repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object ReferenceDataModule {
    /**
     * Scoped to the singleton component, so the repository is created once on first injection and
     * shared by every caller.
     */
    @Provides
    @Singleton
    fun provideReferenceDataRepository(referenceDataApiService: ReferenceDataApiService): ReferenceDataRepository =
        ReferenceDataRepositoryImpl(referenceDataApiService)
}
