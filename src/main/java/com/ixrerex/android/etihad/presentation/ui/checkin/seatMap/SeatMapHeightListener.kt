/*
 * Tracks the tallest pixel height reported for one index in a shared snapshot map and hands the
 * map to a callback each time.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

internal class SeatMapHeightListener(
    private val index: Int,
    private val heights: SnapshotStateMap<Int, Int>,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Keep the tallest measured height seen for this row
        val rowHeight = coordinates.size.height
        // An index with no entry yet counts as 0, so reports of 50 then 40 keep 50.
        heights[index] = kotlin.math.max(heights[index] ?: 0, rowHeight)
        onHeightChanged(heights)
    }
}
