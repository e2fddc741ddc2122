package core

import navigation.DestinationProvider

/** What the host app hands to the bag-tag update flow: analytics, the result callback and the destination provider. */
class FrameworkHolder private constructor() {
    var analytics: Analytics? = null
    var resultCallback: ResultCallback? = null
    var destinationProvider: DestinationProvider? = null

    fun analytics(): Analytics? = analytics

    companion object {
        private val instance = FrameworkHolder()

        fun getInstance(): FrameworkHolder = instance
    }
}
