package preferences

import android.content.Context
import android.content.SharedPreferences
import application.BaseApplication

/** The other app's settings and small state, in one shared-preferences file. */
object PreferenceStore {
    private const val FILE = "mdp_preferences"

    val preferences: SharedPreferences
        get() = BaseApplication.context().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun prefs(): SharedPreferences = preferences
}
