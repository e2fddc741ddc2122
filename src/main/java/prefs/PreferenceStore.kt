/*
 * Gives package prefs the shared preferences of preferences.PreferenceStore, through a function.
 */
package prefs

import android.content.SharedPreferences
import preferences.PreferenceStore as SharedStore

object PreferenceStore {
    fun preferences(): SharedPreferences = SharedStore.preferences
}
