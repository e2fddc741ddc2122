package network

import appurl.AppUrlManager
import org.json.JSONObject

/** The other app's request client: a request is a map of [RequestKey] to value. */
class NetworkClient private constructor() {
    enum class RequestKey { TYPE, METHOD, URL, POST_PARAM, REQ_TAG }

    companion object {
        fun getRequestSettings(): RequestSettings =
            RequestSettings(AppUrlManager.getInstance().baseUrl(AppUrlManager.MAIN), HttpTransport.appVersion)

        /**
         * Sends the request; TYPE "FORM" posts POST_PARAM (a map) form-encoded, "JSON" as a JSON body.
         * The listener gets the body or the error together with the request.
         */
        fun send(request: Map<RequestKey, Any?>, listener: ResponseListener) {
            val tag = request[RequestKey.REQ_TAG]?.toString() ?: ""
            val params = (request[RequestKey.POST_PARAM] as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value }
            val json = if ("JSON".equals(request[RequestKey.TYPE]?.toString(), true) && params != null) JSONObject(params) else null
            HttpTransport.execute(
                tag,
                request[RequestKey.METHOD]?.toString() ?: "GET",
                request[RequestKey.URL].toString(),
                if (json == null) params else null,
                json
            ) { response, error ->
                if (response != null) listener.onRequestSuccess(tag, response.body, request)
                else listener.onRequestError(tag, error ?: "", request)
            }
        }
    }
}
