package com.ey.common

import android.content.Context
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.lang.ref.WeakReference
import timber.log.Timber

/** Start-up of the shared module: Remote Config. */
object EyCommonApplication {

    /** Fetches at most once an hour. */
    private const val MINIMUM_FETCH_INTERVAL_SECONDS = 3600L

    /**
     * Hands the Remote Config instance of the default Firebase app to [RemoteConfigManager].
     * Without an initialised Firebase app the reference stays unset and every switch reads as
     * off.
     */
    fun initRemoteConfig(context: Context, sharedPreferencesUtils: SharedPreferencesUtils) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            Timber.w("Remote Config not started: no Firebase app")
            return
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_SECONDS)
                .build()
        )
        RemoteConfigManager.remoteConfigReference = WeakReference(remoteConfig)
    }
}
