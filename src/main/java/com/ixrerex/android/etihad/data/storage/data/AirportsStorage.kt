/*
 * Keeps three string properties: a data list, an info list and a last-modified value. Each is
 * delegated to the injected SharedPreferences under a key with an AirportsStorage prefix and an
 * empty-string default, and the open class can be subclassed.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class AirportsStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var dataList by SharedPreferencesDelegate(
        sharedPreferences,
        "AirportsStorage.DataList",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "AirportsStorage.LastModified",
        "",
    )

    var airportInfoList by SharedPreferencesDelegate(
        sharedPreferences,
        "AirportsStorage.InfoList",
        ""
    )

    companion object
}
