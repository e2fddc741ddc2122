/*
 * Adds RegistrationRepository to the application graph, served by RegistrationRepoImpl around the
 * injected RegistrationServices.
 */
package com.ixrerex.android.etihad.di.registration

import com.ey.network.apiservice.RegistrationServices
import com.ixrerex.android.etihad.data.repository_impl.registration.RegistrationRepoImpl
import com.ixrerex.android.etihad.domain.repository.registration.RegistrationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the registration repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object RegistrationModule {
    /**
     * The same instance is reused for the app's lifetime. Consumers request the interface type
     * declared as the return type.
     */
    @Provides
    @Singleton
    fun provideRegistrationRepository(registrationServices: RegistrationServices): RegistrationRepository =
        RegistrationRepoImpl(registrationServices)
}
