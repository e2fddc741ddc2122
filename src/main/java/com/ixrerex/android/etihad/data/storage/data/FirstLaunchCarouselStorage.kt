/*
 * Keeps the list for the first-launch carousel and its last-modified value as string properties.
 * Both are delegated to the injected SharedPreferences under keys with a
 * FirstLaunchCarouselStorage prefix, with empty-string defaults.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class FirstLaunchCarouselStorage(sharedPreferences: SharedPreferences) : PersistedRepository  {

    var firstLaunchCarouselList by SharedPreferencesDelegate(
        sharedPreferences,
        "FirstLaunchCarouselStorage.FirstLaunchCarouselList",
        "",
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "FirstLaunchCarouselStorage.LastModified",
        "",
    )

    companion object
}
