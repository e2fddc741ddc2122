/*
 * Keeps a status-types list and its last-modified value in the given SharedPreferences. Reads and
 * writes go through two SharedPreferencesDelegate instances, and since the properties declare no
 * type, their type comes from that delegate.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class StatusTypesStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    private val statusTypesListPref = SharedPreferencesDelegate(sharedPreferences,
            STATUS_TYPES_LIST, "")
    private val statusTypesLastModifiedPref = SharedPreferencesDelegate(sharedPreferences,
            STATUS_TYPES_LAST_MODIFIED, "")


    var statusTypesList by statusTypesListPref
    var lastModified by statusTypesLastModifiedPref

    companion object {
        /**
         * These keys use the LoyaltyProgramsStorage prefix but are unique by suffix, and because
         * they are public stored locations, editing them strands saved values.
         */
        const val STATUS_TYPES_LIST = "LoyaltyProgramsStorage.STATUS_TYPES_LIST"
        const val STATUS_TYPES_LAST_MODIFIED = "LoyaltyProgramsStorage.STATUS_TYPES_LAST_MODIFIED"
    }
}
