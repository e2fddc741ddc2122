/*
 * On each layout report, raises the stored pixel height for one index in a shared map and hands
 * the map on.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

internal class BusinessSeatHeightListener(
    private val index: Int,
    private val heights: SnapshotStateMap<Int, Int>,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Keep the tallest measured height seen for this row
        val rowHeight = coordinates.size.height
        // A missing entry counts as 0, so reports of 120 then 90 leave 120.
        heights[index] = kotlin.math.max(heights[index] ?: 0, rowHeight)
        onHeightChanged(heights)
    }
}
