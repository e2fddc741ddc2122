package e4

import network.HttpTransport
import preferences.PreferenceStore
import java.util.UUID

/** Form requests of the resource refresh, sent within the app's session. */
object NetworkClient {
    enum class RequestKey { URL, METHOD, TYPE, REQ_TAG }

    /** The session id, made once and kept in the preferences. */
    fun sessionId(): String {
        val prefs = PreferenceStore.preferences
        return prefs.getString(SESSION_KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(SESSION_KEY, it).apply()
        }
    }

    fun send(request: Map<RequestKey, Any?>, listener: ResponseListener) {
        val tag = request[RequestKey.REQ_TAG]?.toString() ?: ""
        HttpTransport.execute(
            tag,
            request[RequestKey.METHOD]?.toString() ?: "GET",
            request[RequestKey.URL].toString(),
            null,
            null
        ) { response, error ->
            if (response != null) listener.onRequestSuccess(tag, response.body, request)
            else listener.onRequestFailed(tag, error ?: "", request)
        }
    }

    private const val SESSION_KEY = "SESSION_ID"
}
