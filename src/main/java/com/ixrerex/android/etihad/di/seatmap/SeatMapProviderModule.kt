/*
 * Creates the app-wide SeatMapResourceProvider once, from the application Context.
 */
package com.ixrerex.android.etihad.di.seatmap

import android.content.Context
import com.ey.resources.SeatMapResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the seat map resources (an asset).
 */
@Module
@InstallIn(SingletonComponent::class)
object SeatMapProviderModule {
    /**
     * The application Context is used so that this singleton does not keep an activity alive.
     */
    @Provides
    @Singleton
    fun provideSeatMapResourceProvider(@ApplicationContext context: Context): SeatMapResourceProvider =
        SeatMapResourceProvider(context)
}
