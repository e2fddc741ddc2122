package xa

import pr.AppLogger
import v9.ScreenRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * Screen router of the other app: each feature registers an opener for its screen keys; a request
 * for a key nobody registered is logged and dropped.
 */
class NavigationManager private constructor() {
    private val openers = ConcurrentHashMap<String, (ScreenRequest) -> Unit>()

    fun register(screen: String, opener: (ScreenRequest) -> Unit) {
        openers[screen] = opener
    }

    fun navigate(request: ScreenRequest) {
        val opener = openers[request.screen]
        if (opener == null) AppLogger.info("No screen registered for ${request.section}/${request.screen}")
        else opener(request)
    }

    companion object {
        private val instance = NavigationManager()

        @JvmStatic
        fun getInstance(): NavigationManager = instance
    }
}
