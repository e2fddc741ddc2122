package auth

import network.HttpTransport
import org.json.JSONException
import org.json.JSONObject
import preferences.PreferenceStore

/**
 * Access tokens of the fares API (DAPI): a client-credentials token from the token URL setting
 * (preference DAPI_TOKEN_URL), kept until it expires.
 */
object DapiTokenProvider {
    @Volatile private var token: String? = null
    @Volatile private var expiresAt = 0L

    /** Passes (token, null) or (null, error) to [callback]; [request] is the search the token is for. */
    fun fetchToken(request: Any?, callback: (String?, String?) -> Unit) {
        val cached = token
        if (cached != null && System.currentTimeMillis() < expiresAt) {
            callback(cached, null)
            return
        }
        val url = PreferenceStore.preferences.getString("DAPI_TOKEN_URL", "") ?: ""
        if (url.isEmpty()) {
            callback(null, "no token URL set")
            return
        }
        HttpTransport.execute("DAPI_TOKEN", "POST", url, mapOf("grant_type" to "client_credentials"), null) { response, error ->
            if (response == null) {
                callback(null, error)
                return@execute
            }
            try {
                val json = JSONObject(response.body)
                token = json.getString("access_token")
                expiresAt = System.currentTimeMillis() + json.optLong("expires_in", 0L) * 1000L
                callback(token, null)
            } catch (e: JSONException) {
                callback(null, e.message)
            }
        }
    }
}
