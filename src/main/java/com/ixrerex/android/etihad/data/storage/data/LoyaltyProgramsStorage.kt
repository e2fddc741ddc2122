/*
 * Keeps a loyalty-programs list and its last-modified value in the given SharedPreferences,
 * through two properties delegated to SharedPreferencesDelegate instances keyed by the companion
 * constants, so every instance over the same preferences sees the same values.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class LoyaltyProgramsStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    private val loyaltyProgramsListPref = SharedPreferencesDelegate(sharedPreferences,
            LOYALTY_PROGRAMS_LIST, "")
    private val loyaltyProgramsLastModifiedPref = SharedPreferencesDelegate(sharedPreferences,
            LOYALTY_PROGRAMS_LAST_MODIFIED, "")

    var loyaltyProgramsList by loyaltyProgramsListPref
    var lastModified by loyaltyProgramsLastModifiedPref

    companion object {
        /**
         * These public strings are the stored locations, so changing one leaves values saved under
         * the old key unread.
         */
        const val LOYALTY_PROGRAMS_LIST = "LoyaltyProgramsStorage.LOYALTY_PROGRAMS_LIST"
        const val LOYALTY_PROGRAMS_LAST_MODIFIED = "LoyaltyProgramsStorage.LOYALTY_PROGRAMS_LAST_MODIFIED"
    }
}
