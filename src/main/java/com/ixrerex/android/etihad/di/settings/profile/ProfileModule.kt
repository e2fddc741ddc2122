/*
 * Builds the app-wide ProfileRepository from three API services (profile, core benefits and user
 * benefits) plus the shared preferences wrapper, all injected from the application graph.
 */
package com.ixrerex.android.etihad.di.settings.profile

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.network.apiservice.CoreBenefitsApiService
import com.ey.network.apiservice.ProfileApiService
import com.ey.network.apiservice.UserBenefitsApiService
import com.ixrerex.android.etihad.data.repository_impl.settings.profile.ProfileRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the profile repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {
    /**
     * Singleton: ProfileRepositoryImpl is constructed once, on first request. Every consumer of
     * ProfileRepository shares it, including the profile/trips worker factory.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(profileApiService: ProfileApiService, coreBenefitsApiService: CoreBenefitsApiService, userBenefitsApiService: UserBenefitsApiService, sharedPreferencesUtils: SharedPreferencesUtils): ProfileRepository =
        ProfileRepositoryImpl(profileApiService, coreBenefitsApiService, userBenefitsApiService, sharedPreferencesUtils)
}
