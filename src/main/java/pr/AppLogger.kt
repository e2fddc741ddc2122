package pr

import android.util.Log

/** The other app's log: one tag, levels as its callers name them. */
object AppLogger {
    private const val TAG = "MDP"

    @JvmStatic fun debug(message: String) { Log.d(TAG, message) }
    @JvmStatic fun info(message: String) { Log.i(TAG, message) }
    @JvmStatic fun logInfo(message: String) = info(message)
    @JvmStatic fun error(message: String) { Log.e(TAG, message) }
    @JvmStatic fun error(throwable: Throwable) { Log.e(TAG, throwable.message, throwable) }
    @JvmStatic fun logError(message: String) = error(message)
}
