/*
 * Gives the application a single WelcomeRepository, built by WelcomeRepositoryImpl from
 * ResourceKit and the shared preferences wrapper.
 */
package com.ixrerex.android.etihad.di.language

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.language.WelcomeRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.language.WelcomeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the language/region repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object LanguageModule {
    /**
     * Both dependencies come from elsewhere in the graph. The repository is created on first
     * request and reused from then on.
     */
    @Provides
    @Singleton
    fun provideWelcomeRepository(resourceKit: ResourceKit, sharedPreferencesUtils: SharedPreferencesUtils): WelcomeRepository =
        WelcomeRepositoryImpl(resourceKit, sharedPreferencesUtils)
}
