package network

/** Requests in flight, by tag. */
object RequestRegistry {
    /** Drops the requests sent with [tag]; their listeners are not called. */
    fun cancel(tag: String) = HttpTransport.cancel(tag)
}
