/*
 * Stores a cabin class data list and its last-modified value as string properties backed by the
 * injected SharedPreferences, with empty-string defaults. Unlike the other storage classes here,
 * this class is final.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

class CabinClassStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var dataList by SharedPreferencesDelegate(
        sharedPreferences,
        "CabinClassStorage.DataList",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "CabinClassStorage.LastModified",
        "",
    )

    companion object
}
