package registration

import android.content.Context
import org.json.JSONObject
import preferences.PreferenceStore

/** The push token registered for the app and the keys (USER_KEY, ...) it is registered under. */
object UserKeyStore {
    /** Records [token] with its [keys]; a new token replaces the previous registration. */
    fun registerToken(token: String, context: Context, keys: Map<String, String>) {
        PreferenceStore.preferences.edit()
            .putString("PUSH_REGISTRATION", JSONObject().put("token", token).put("keys", JSONObject(keys)).toString())
            .apply()
    }
}
