package com.ey.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.ref.WeakReference

/**
 * Feature switches and values from Firebase Remote Config. [EyCommonApplication.initRemoteConfig]
 * sets [remoteConfigReference]; until then, or when a key has no value (no fetch yet, key not
 * published), the getters answer null or false and callers use their own defaults.
 */
object RemoteConfigManager {

    /** The keys the app reads; each constant's name is the Remote Config parameter name. */
    @Suppress("EnumEntryName")
    enum class RemoteConfigKeys {
        minimum_version_code,
        latest_version_code,
        /** The soft-update notice's message and action, stored under these names for the dashboard. */
        update_available_title,
        update_available_text,
        refreshTripOnLogout,
        enable_force_hard_refresh,
        enable_cdn_api,
        enableTripSyncOnPullToRefresh,
        showF1Stopover,
        showBoardingGroup,
        isIndividualPricingEnabled,
        payWithMilesButtonEnabled,
        minHoursToCancelCheckin,
        homeAlertBannerTitle,
        homeAlertBannerDescription,
        homeAlertBannerDeeplink,
        homeAlertBannerShouldShow,
        home_banner_based_on_site_addition,
        countryLanguageMapping,
        consent_age,
        dot_show_gate,
        displayFlightStatusOnDOT,
        enableTransportInfoPanel,
        showFlightStatus,
        showFastTrackInBP,
        /** JSON object: airport code to the search key its city is found by. */
        customSearchKeys
    }

    @Volatile
    var remoteConfigReference: WeakReference<FirebaseRemoteConfig>? = null

    private val config: FirebaseRemoteConfig?
        get() = remoteConfigReference?.get()

    /** False when the key has neither a fetched nor a default value. */
    private fun hasValue(key: RemoteConfigKeys): Boolean {
        val source = config?.getValue(key.name)?.source ?: return false
        return source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC
    }

    fun getString(key: RemoteConfigKeys): String? =
        config?.getString(key.name)?.takeIf { hasValue(key) && it.isNotEmpty() }

    fun getBoolean(key: RemoteConfigKeys): Boolean =
        hasValue(key) && config?.getBoolean(key.name) == true

    fun isEnabled(key: RemoteConfigKeys): Boolean = getBoolean(key)

    fun getLong(key: RemoteConfigKeys): Long? =
        getString(key)?.trim()?.toLongOrNull()

    fun getNumber(key: RemoteConfigKeys): Int? =
        getString(key)?.trim()?.toIntOrNull()

    /** The customSearchKeys map, or null when it is not published or is not a JSON object. */
    fun getCustomSearchKeys(): Map<String, String>? {
        val json = getString(RemoteConfigKeys.customSearchKeys) ?: return null
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        return Moshi.Builder().build().adapter<Map<String, String>>(type).fromJson(json)
    }
}
