/*
 * Keeps the ond list and its last-modified value in the given SharedPreferences as String
 * properties, each delegated to a SharedPreferencesDelegate built from the preferences, a key and
 * an empty string.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class OndStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    private val ondListPref = SharedPreferencesDelegate(sharedPreferences,
            OND_LIST, "")
    private val ondLastModifiedPref = SharedPreferencesDelegate(sharedPreferences,
            OND_LAST_MODIFIED, "")

    var ondList: String by ondListPref
    var lastModified: String by ondLastModifiedPref


    companion object {
        /**
         * These keys differ from the OndFlightStatusStorage keys, so both classes can share one
         * preferences file.
         */
        private const val OND_LIST = "OndStorage.OndList"
        private const val OND_LAST_MODIFIED = "OndStorage.LastModified"
    }
}
