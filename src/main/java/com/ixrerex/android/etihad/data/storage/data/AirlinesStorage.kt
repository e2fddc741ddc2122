/*
 * Stores an airlines list and its last-modified value as string properties. Both are delegated to
 * the injected SharedPreferences under keys with an AirlinesStorage prefix and default to an empty
 * string.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class AirlinesStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var airlinesList by SharedPreferencesDelegate(
        sharedPreferences,
        "AirlinesStorage.AIRLINES_LIST",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "AirlinesStorage.AIRLINES_LAST_MODIFIED",
        "",
    )

    companion object
}
