/*
 * Provides the app-wide AirlinesListRepository, backed by AirlinesListRepositoryImpl on the
 * injected AirlinesListService.
 */
package com.ixrerex.android.etihad.di.ssci

import com.ey.network.apiservice.AirlinesListService
import com.ixrerex.android.etihad.data.repository_impl.ssci.AirlinesListRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.ssci.AirlinesListRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the airline list repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object AirlinesModule {
    /**
     * Built once and shared. Consumers request the interface type declared here.
     */
    @Provides
    @Singleton
    fun provideAirlinesListRepository(airlinesListService: AirlinesListService): AirlinesListRepository =
        AirlinesListRepositoryImpl(airlinesListService)
}
