/*
 * Keeps the ondFlightStatus list and its last-modified value in the given SharedPreferences as two
 * String properties, each delegated to a SharedPreferencesDelegate built from the preferences, a
 * private key and an empty string.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class OndFlightStatusStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    private val ondFlightStatusListPref = SharedPreferencesDelegate(sharedPreferences,
            OND_FLIGHTS_STATUS_LIST, "")
    private val ondFlightStatusLastModifiedPref = SharedPreferencesDelegate(sharedPreferences,
            OND_FLIGHTS_STATUS_LAST_MODIFIED, "")

    /**
     * The declared String type means the delegate must hand back a String on reads and accept one
     * on writes.
     */
    var ondFlightStatusList: String by ondFlightStatusListPref
    var lastModified: String by ondFlightStatusLastModifiedPref

    companion object {
        /**
         * The keys are private, so other code reaches these values only through the two
         * properties.
         */
        private const val OND_FLIGHTS_STATUS_LIST = "OndFlightStatusStorage.OndFlightStatusList"
        private const val OND_FLIGHTS_STATUS_LAST_MODIFIED = "OndFlightStatusStorage.LastModified"
    }
}
