/*
 * Starts up the app process. On create it cancels WorkManager jobs once, sets up date-time
 * support, Firebase Crashlytics, remote config, the network layer and the MobileCore SDK with its
 * extensions, and then hooks page tracking into activity callbacks. Hilt injects the fields in the
 * generated base class's onCreate, so every step that uses them runs after super.onCreate().
 * WorkManager gets the injected worker factory through workManagerConfiguration. Later process
 * lifecycle events reach MobileCore through AppLifecycleObserver.
 */
package com.ixrerex.android.etihad

import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager

import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.edge.consent.Consent
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.optimize.Optimize
import com.ey.adobe.AdobeSDKManager
import com.ey.common.EyCommonApplication
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.config.EyBuildConfiguration
import com.ey.di.worker.HiltWorkerFactoryImpl
import com.ey.network.EyNetworkApplication
import com.ey.network.syncmanager.calender.CalendarPricingDownloadTask
import com.ey.network.syncmanager.routemap.RouteMapDownloadTask
import com.ey.resources.LocalizedStringProvider
import com.ey.resources.LoungeSupportedAirportsProvider
import com.ey.resources.ResourceKit
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker

import dagger.hilt.android.HiltAndroidApp

import ecid.EcidSaver

import javax.inject.Inject

@HiltAndroidApp
class EyApplication : Hilt_EyApplication(), Configuration.Provider {
    @Inject
    lateinit var localizedStringProvider: LocalizedStringProvider

    @Inject
    lateinit var configuration: EyBuildConfiguration

    @Inject
    lateinit var routeMapDownloadTask: RouteMapDownloadTask

    @Inject
    lateinit var calendarPricingDownloadTask: CalendarPricingDownloadTask

    @Inject
    lateinit var loungeSupportedAirportsProvider: LoungeSupportedAirportsProvider

    @Inject
    lateinit var workerFactory: HiltWorkerFactoryImpl

    @Inject
    lateinit var resourceKit: ResourceKit

    @Inject
    lateinit var sharedPreferencesUtils: SharedPreferencesUtils

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var adobePageTracker: AdobePageTracker

    /**
     * Cancels all WorkManager work only when the stored flag reads exactly false, using a default
     * of false, and then stores true so later launches skip it. A null result also skips the
     * cancel. Any exception is swallowed so startup goes on.
     */
    private fun cancelPreviousWorkers() {
        try {
            if (sharedPreferencesUtils.getBooleanOrNull("isOldWorkersCancelled", false) == false) {
                WorkManager.getInstance(this).cancelAllWork()
                sharedPreferencesUtils.putBoolean("isOldWorkersCancelled", true)
            }
        } catch (canIgnore: Exception) {
        }
    }

    private fun initializeDependencies() {
        FirebaseApp.initializeApp(this)
        // Crashlytics is fetched as a component of the default FirebaseApp initialized just above.
        // If it is absent, startup fails with NullPointerException.
        val firebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)

        AndroidThreeTen.init(this)
        EyCommonApplication.initRemoteConfig(this, sharedPreferencesUtils)
        // The base URL and user agent are read by key from the injected build configuration and
        // turned into strings with toString().
        EyNetworkApplication.initialize(
            this,
            configuration["BMP_BASE_URL"].toString(),
            configuration["BMP_USER_AGENT"].toString()
        )
        val appId = configuration["ADOBE_APP_ID"].toString()
        // The preferences instance is set as a static field before the SDK is configured and its
        // extensions are registered.
        AdobeSDKManager.sharedPreferencesUtils = sharedPreferencesUtils
        MobileCore.setApplication(this)
        MobileCore.configureWithAppID(appId)
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        val extensions = listOf(
            Edge.EXTENSION, Consent.EXTENSION,
            Identity.EXTENSION, Assurance.EXTENSION, Lifecycle.EXTENSION,
            Signal.EXTENSION, UserProfile.EXTENSION, CampaignClassic.EXTENSION, Optimize.EXTENSION
        )
        try {
            // EcidSaver, built on the shared preferences, is passed as the registration callback.
            // lifecycleStart sits in the same try, so it runs only if registration did not throw.
            MobileCore.registerExtensions(extensions, EcidSaver(sharedPreferencesUtils))
            MobileCore.lifecycleStart(null)
        } catch (e: Exception) {
        }
        // Observes the whole process rather than one activity, so MobileCore receives resume and
        // stop when the app enters the foreground or background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(
                this
            )
        )
    }


    /**
     * Each read builds a new Configuration around the injected workerFactory, so workers can be
     * created with Hilt dependencies. It needs workerFactory to be injected first.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()


    private fun registerForAdobeEventLifeCycleCallbacks() {
        // adobePageTracker receives lifecycle callbacks for every activity in the process.
        registerActivityLifecycleCallbacks(adobePageTracker)
    }

    override fun onCreate() {
        super.onCreate()
        // Old work is cancelled before the initialization below, so any work that initialization
        // enqueues is not cancelled.
        cancelPreviousWorkers()
        AndroidThreeTen.init(this)
        initializeDependencies()
        registerForAdobeEventLifeCycleCallbacks()
    }

}
