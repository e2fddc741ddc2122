/*
 * After each layout pass, stores the larger of the old and new pixel heights at this index, then
 * reports the shared map.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

internal class SeatHeightListener(
    private val index: Int,
    private val heights: SnapshotStateMap<Int, Int>,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Keep the tallest measured height seen for this row
        val rowHeight = coordinates.size.height
        heights[index] = kotlin.math.max(heights[index] ?: 0, rowHeight)
        // Called on every report, even when the stored value did not grow.
        onHeightChanged(heights)
    }
}
