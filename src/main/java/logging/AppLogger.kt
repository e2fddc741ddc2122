/*
 * Sends app log messages to pr.AppLogger at debug level.
 */
package logging

object AppLogger {
    fun log(message: String) = pr.AppLogger.debug(message)
}
