/*
 * Persists the rate-app dialog state in SharedPreferences: three flags, a counter and a date
 * string. Each property is bound through SharedPreferencesDelegate to a fixed key with a default.
 */
package com.ixrerex.android.etihad.data.storage

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class RateAppStorage(sp: SharedPreferences) : PersistedRepository {

    var neverShowRateDialog: Boolean by SharedPreferencesDelegate(
        sp, "AppPersistedStorage.rateNever", false
    )

    var rateLaterPressed: Boolean by SharedPreferencesDelegate(
        sp, "AppPersistedStorage.rateLater", false
    )

    var isRated: Boolean by SharedPreferencesDelegate(
        sp, "AppPersistedStorage.rateIsRated", false
    )

    /**
     * Stored under the rateTaskCompletedCount key. Changing a key string leaves values saved under
     * the old key unread.
     */
    var countToPromptDialog: Int by SharedPreferencesDelegate(
        sp, "AppPersistedStorage.rateTaskCompletedCount", 0
    )

    var lastRatedDate: String by SharedPreferencesDelegate(
        sp, "AppPersistedStorage.rateLastRatedDate", ""
    )

    companion object
}
