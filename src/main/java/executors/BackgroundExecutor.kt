package executors

import org.json.JSONException
import org.json.JSONObject
import preferences.PreferenceStore
import profile.ProfileData
import java.util.concurrent.Executors

/** Background work of the other app. */
object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    /** Reads the stored profile (preference PROFILE, JSON) off the main thread and passes it on; nothing when none is stored. */
    fun fetchProfile(callback: (ProfileData) -> Unit) {
        executor.execute {
            val text = PreferenceStore.preferences.getString("PROFILE", null) ?: return@execute
            val profile = try {
                ProfileData(JSONObject(text).optString("userKey").ifEmpty { null })
            } catch (e: JSONException) {
                return@execute
            }
            callback(profile)
        }
    }
}
