package network

/** Receives the outcome of a [NetworkClient] request, with the request it answers. */
interface ResponseListener {
    fun onRequestSuccess(reqTag: String, data: String, originalRequest: Map<NetworkClient.RequestKey, Any?>)

    fun onRequestError(reqTag: String, error: String, originalRequest: Map<NetworkClient.RequestKey, Any?>)
}
