package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Class that represents a listener for measuring the height of a laid out element.
 *
 * This class stores the largest measured height for its index and reports the map on every layout.
 *
 * @param maxWidths The largest measured heights, by index.
 * @param index The index to store the measured height under.
 * @param onWidthMeasured The callback to call after each measurement.
 */
class MeasuredWidthListener(
    private val maxWidths: SnapshotStateMap<Int, Int>,
    private val index: Int,
    private val onWidthMeasured: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val currentHeight = coords.size.height
        // Keeps only the largest height seen, in pixels, so the entry never shrinks: layouts of 40
        // then 32 leave 40.
        maxWidths[index] = maxOf(maxWidths[index] ?: 0, currentHeight)
        // Runs on every layout, even when the stored value did not change.
        onWidthMeasured(maxWidths)
    }
}
