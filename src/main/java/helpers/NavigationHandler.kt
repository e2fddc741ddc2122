package helpers

/** Where the other app is to go once its main screen is up (set from notifications and deep links). */
class NavigationHandler {
    @Volatile
    var pendingDestination: String? = null
        private set

    @Synchronized
    fun open(destination: String) {
        pendingDestination = destination
    }

    /** The destination to show now, cleared once taken. */
    @Synchronized
    fun takePending(): String? = pendingDestination.also { pendingDestination = null }
}
