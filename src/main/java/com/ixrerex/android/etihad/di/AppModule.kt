package com.ixrerex.android.etihad.di

import com.ey.base.CalendarHelper
import com.ey.base.GlobalConfigHelper
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.config.EyBuildConfiguration
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.config.EyBuildConfigurationImpl
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * App-wide bindings: build configuration, flavor, analytics and the helpers built on ResourceKit.
 * The analytics and helper bindings are unscoped, so each injection gets a new instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideConfiguration(): EyBuildConfiguration = EyBuildConfigurationImpl()

    /** The translation flavor is fixed; it is not read from the build configuration. */
    @Provides
    @Singleton
    fun provideFlavor(): String = "prod"

    @Provides
    fun provideAdobeGlobalDataProvider(
        sharedPreferencesUtils: SharedPreferencesUtils,
        adobePageTracker: Lazy<AdobePageTracker>,
    ): AdobeGlobalDataProvider = AdobeGlobalDataProvider(sharedPreferencesUtils, adobePageTracker)

    @Provides
    fun provideAdobeEventTracker(adobeGlobalDataProvider: AdobeGlobalDataProvider): AdobeEventTracker =
        AdobeEventTracker(adobeGlobalDataProvider)

    @Provides
    fun provideCalendarHelper(resourceKit: ResourceKit): CalendarHelper = CalendarHelper(resourceKit)

    @Provides
    fun provideGlobalConfigHelper(resourceKit: ResourceKit): GlobalConfigHelper = GlobalConfigHelper(resourceKit)
}
