package z5

import pr.AppLogger

/** Records failures of the background resource refresh in the log. */
object ErrorTracker {
    fun track(rowId: Long) = AppLogger.error("resource row $rowId could not be saved")

    fun trackError(error: String) = AppLogger.error("resource request failed: $error")
}
