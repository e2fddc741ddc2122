package network

/** Settings of the other app's network layer. */
object NetworkRequest {
    object NetworkClient {
        /** The app version sent with every request. */
        fun setAppVersion(version: String) {
            HttpTransport.appVersion = version
        }
    }
}
