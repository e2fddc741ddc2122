/*
 * Both the property and the function read the preferences of preferences.PreferenceStore afresh on
 * each access.
 */
package d4

import android.content.SharedPreferences
import preferences.PreferenceStore as SharedStore

object PreferenceStore {
    val preferences: SharedPreferences get() = SharedStore.preferences

    fun preferences(): SharedPreferences = SharedStore.preferences
}
