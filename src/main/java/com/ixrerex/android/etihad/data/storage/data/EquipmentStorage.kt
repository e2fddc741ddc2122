/*
 * Persists an equipment list and its last-modified value as string properties. Both are delegated
 * to the injected SharedPreferences under keys with an EquipmentStorage prefix and default to an
 * empty string.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class EquipmentStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    var equipmentList by SharedPreferencesDelegate(
        sharedPreferences,
        "EquipmentStorage.EQUIPMENT_LIST",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "EquipmentStorage.EQUIPMENT_LAST_MODIFIED",
        "",
    )

    companion object
}
