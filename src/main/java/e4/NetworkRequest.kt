package e4

import network.HttpTransport
import org.json.JSONObject

/** JSON requests of the card services. BODY_PARAM travels with the request to the listener and is not sent. */
object NetworkRequest {
    enum class RequestKey { TYPE, METHOD, URL, JSON_PARAM, REQ_TAG, BODY_PARAM }

    fun send(request: Map<RequestKey, Any?>, listener: ResponseListener) {
        val tag = request[RequestKey.REQ_TAG]?.toString() ?: ""
        HttpTransport.execute(
            tag,
            request[RequestKey.METHOD]?.toString() ?: "GET",
            request[RequestKey.URL].toString(),
            null,
            request[RequestKey.JSON_PARAM] as? JSONObject
        ) { response, error ->
            if (response != null) listener.onSuccess(tag, response.body, request)
            else listener.onError(tag, error ?: "", request)
        }
    }
}
