/*
 * Supplies the app-wide graph with a BookingRepository whose calls go through the injected
 * BookingService. The implementation type stays hidden behind the domain interface.
 */
package com.ixrerex.android.etihad.di.booking

import com.ey.network.graphqlservice.BookingService
import com.ixrerex.android.etihad.data.repository_impl.booking.BookingRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.booking.BookingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the GraphQL booking repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object BookingModule {
    /**
     * Singleton scope: created on first request and shared afterwards.
     */
    @Provides
    @Singleton
    fun provideBookingRepository(bookingService: BookingService): BookingRepository =
        BookingRepositoryImpl(bookingService)
}
