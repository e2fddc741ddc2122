/*
 * Makes a DangerousGoodsResourceProvider available across the app, created once from the
 * application Context.
 */
package com.ixrerex.android.etihad.di.checkin

import android.content.Context
import com.ey.resources.DangerousGoodsResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the dangerous goods list (an asset) for check-in.
 */
@Module
@InstallIn(SingletonComponent::class)
object DangerousGoodsModule {
    /**
     * Using the application Context keeps this long-lived singleton from holding on to an
     * activity.
     */
    @Provides
    @Singleton
    fun provideDangerousGoodsResourceProvider(@ApplicationContext context: Context): DangerousGoodsResourceProvider =
        DangerousGoodsResourceProvider(context)
}
