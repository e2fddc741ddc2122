package e4

object PendingRequests {
    /** Drops the requests sent with [tag]; their listeners are not called. */
    fun cancel(tag: String) = network.HttpTransport.cancel(tag)
}
