package e4

/**
 * Receives the outcome of a request: [NetworkRequest] reports through onSuccess/onError,
 * [NetworkClient] through onRequestSuccess/onRequestFailed. A listener overrides the pair of the
 * client it uses.
 */
interface ResponseListener {
    fun onSuccess(reqTag: String, data: String, originalRequest: Map<NetworkRequest.RequestKey, Any?>) {}

    fun onError(reqTag: String, error: String, originalRequest: Map<NetworkRequest.RequestKey, Any?>) {}

    fun onRequestSuccess(reqTag: String, data: String, originalRequest: Map<NetworkClient.RequestKey, Any?>) {}

    fun onRequestFailed(reqTag: String, error: String, originalRequest: Map<NetworkClient.RequestKey, Any?>) {}
}
