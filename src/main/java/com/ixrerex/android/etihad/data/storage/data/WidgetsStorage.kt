/*
 * Keeps home and profile widget values in the given SharedPreferences under two private keys, each
 * behind a property delegated to a SharedPreferencesDelegate.
 */
package com.ixrerex.android.etihad.data.storage.data

import android.content.SharedPreferences

import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class WidgetsStorage(sharedPreferences: SharedPreferences) : PersistedRepository {
    companion object {
        /**
         * Unlike the other storages, these keys have no class-name prefix, so any other user of
         * the same preferences must avoid these exact strings.
         */
        private const val PREF_KEY_HOME_WIDGETS = "PREF_KEY_HOME_WIDGETS"
        private const val PREF_KEY_PROFILE_WIDGETS = "PREF_KEY_PROFILE_WIDGETS"
    }

    private val homeWidgetsPref = SharedPreferencesDelegate(sharedPreferences, PREF_KEY_HOME_WIDGETS, "")
    private val profileWidgetsPref = SharedPreferencesDelegate(sharedPreferences, PREF_KEY_PROFILE_WIDGETS, "")

    var homeWidgets by homeWidgetsPref
    var profileWidgets by profileWidgetsPref
}
