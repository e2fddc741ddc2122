/*
 * Puts a single GlobalConfigRepository into the application graph. Requests for it are served by
 * GlobalConfigRepositoryImpl wrapping GlobalConfigApiService.
 */
package com.ixrerex.android.etihad.di.globalconfig

import com.ey.network.apiservice.GlobalConfigApiService
import com.ixrerex.android.etihad.data.repository_impl.search.GlobalConfigRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.search.GlobalConfigRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the global config repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object GlobalConfigModule {
    /**
     * Scoped to the singleton component, so all injection sites share the repository created on
     * first use.
     */
    @Provides
    @Singleton
    fun provideGlobalConfigRepository(globalConfigApiService: GlobalConfigApiService): GlobalConfigRepository =
        GlobalConfigRepositoryImpl(globalConfigApiService)
}
