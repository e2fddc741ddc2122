/*
 * Feeds the application component both search repositories. They share no dependency, so each is
 * built on its own first request and kept for the app's lifetime.
 */
package com.ixrerex.android.etihad.di.search

import com.ey.common.files.FileManager
import com.ey.network.apiservice.StopOverService
import com.ixrerex.android.etihad.data.repository_impl.search.PaxClassRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.search.StopOverRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.search.PaxClassRepository
import com.ixrerex.android.etihad.domain.repository.search.StopOverRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the search repositories: passenger/cabin classes (from files) and stop-overs.
 */
@Module
@InstallIn(SingletonComponent::class)
object SearchModule {
    /**
     * One PaxClassRepositoryImpl for the app, given the injected FileManager.
     */
    @Provides
    @Singleton
    fun providePaxClassRepository(fileManager: FileManager): PaxClassRepository =
        PaxClassRepositoryImpl(fileManager)

    /**
     * One StopOverRepositoryImpl for the app, given the injected StopOverService.
     */
    @Provides
    @Singleton
    fun provideStopOverRepository(stopOverService: StopOverService): StopOverRepository =
        StopOverRepositoryImpl(stopOverService)
}
