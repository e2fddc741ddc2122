/*
 * Keeps a wheelchair-types list and its last-modified value in the given SharedPreferences. Each
 * property is delegated to a SharedPreferencesDelegate built from the preferences, a key and an
 * empty string, and that delegate supplies the property type.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class WheelchairTypesStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    private val wheelchairTypesListPref = SharedPreferencesDelegate(sharedPreferences,
            WHEELCHAIR_TYPES_LIST, "")
    private val wheelchairTypesLastModifiedPref = SharedPreferencesDelegate(sharedPreferences,
            WHEELCHAIR_TYPES_LAST_MODIFIED, "")


    var wheelchairTypesList by wheelchairTypesListPref
    var lastModified by wheelchairTypesLastModifiedPref

    companion object {
        /**
         * These keys share the LoyaltyProgramsStorage prefix but differ by suffix, so they stay
         * apart from the other lists stored there.
         */
        const val WHEELCHAIR_TYPES_LIST = "LoyaltyProgramsStorage.WHEELCHAIR_TYPES_LIST"
        const val WHEELCHAIR_TYPES_LAST_MODIFIED = "LoyaltyProgramsStorage.WHEELCHAIR_TYPES_LAST_MODIFIED"
    }
}
