/*
 * Stores a genders list and its last-modified value as string properties delegated to the injected
 * SharedPreferences, with empty-string defaults. The keys carry a LoyaltyProgramsStorage prefix,
 * and previously saved values are found only under those exact strings.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class GenderStorage(sharedPreferences: SharedPreferences) : PersistedRepository  {

    var gendersList by SharedPreferencesDelegate(
        sharedPreferences,
        "LoyaltyProgramsStorage.GENDERS_LIST",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "LoyaltyProgramsStorage.GENDERS_LAST_MODIFIED",
        "",
    )

    companion object
}
