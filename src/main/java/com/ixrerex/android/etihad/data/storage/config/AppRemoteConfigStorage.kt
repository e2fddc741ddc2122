/*
 * Holds a minimum valid app version and a last-modified value as string properties. Each is
 * delegated to the injected SharedPreferences under a fixed key, with an empty-string default.
 */
package com.ixrerex.android.etihad.data.storage.config

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class AppRemoteConfigStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var appMinValidVersion by SharedPreferencesDelegate(
        sharedPreferences,
        "AndroidStorage.app_min_valid_version",
        ""
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "AndroidStorage.LastModified",
        ""
    )

    companion object
}
