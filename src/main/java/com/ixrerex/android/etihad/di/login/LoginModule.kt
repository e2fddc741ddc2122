/*
 * Binds LoginAuthRepository for the whole app to LoginAuthRepositoryImpl, which is handed both the
 * login and the session API services.
 */
package com.ixrerex.android.etihad.di.login

import com.ey.network.apiservice.LoginApiService
import com.ey.network.apiservice.SessionApiService
import com.ixrerex.android.etihad.data.repository_impl.login.LoginAuthRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.login.LoginAuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the Okta/session login repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object LoginModule {
    /**
     * Singleton scope means every injection point gets the same LoginAuthRepositoryImpl instance.
     */
    @Provides
    @Singleton
    fun provideLoginAuthRepository(loginApiService: LoginApiService, sessionApiService: SessionApiService): LoginAuthRepository =
        LoginAuthRepositoryImpl(loginApiService, sessionApiService)
}
