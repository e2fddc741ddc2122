package com.ixrerex.android.etihad.freamwork.common

import android.os.SystemClock
import android.view.View

/**
 * Calls onClickedTimes after `times` clicks, each within maxInterval ms of the previous one. For
 * example, times = 3 and maxInterval = 500 needs three clicks with gaps of at most 500 ms.
 */
class SeveralTimesClickListener(
    private val times: Int,
    private val maxInterval: Long,
    private val onClickedTimes: (view: View) -> Unit
) : View.OnClickListener {

    private val clickTimestamps = mutableListOf<Long>()

    override fun onClick(clickedView: View) {
        val lastTimestamp = clickTimestamps.lastOrNull()
        // uptimeMillis is monotonic, so changes to the wall clock cannot affect the interval test.
        val currentTimestamp = SystemClock.uptimeMillis()

        when {
            lastTimestamp == null ->
                clickTimestamps.add(currentTimestamp)

            // A gap longer than maxInterval empties the list and starts the count over.
            currentTimestamp - lastTimestamp > maxInterval -> {
                clickTimestamps.clear()
                clickTimestamps.add(currentTimestamp)
            }

            else ->
                clickTimestamps.add(currentTimestamp)
        }

        // The list is reset before the callback, so the next trigger needs a full new sequence.
        if (clickTimestamps.size == times) {
            clickTimestamps.clear()
            onClickedTimes(clickedView)
        }
    }
}
