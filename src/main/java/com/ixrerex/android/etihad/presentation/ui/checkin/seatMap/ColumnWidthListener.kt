/*
 * Layout callback that stores the tallest height measured for one column key in a shared snapshot
 * map, then hands the whole map on.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

internal class ColumnWidthListener(
    private val columnIndex: Int,
    private val columnHeights: SnapshotStateMap<Int, Int>,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Keep the tallest measured height seen for this row
        val rowHeight = coordinates.size.height
        // An absent key counts as 0, so heights of 40 and then 30 leave 40 stored.
        columnHeights[columnIndex] = kotlin.math.max(columnHeights[columnIndex] ?: 0, rowHeight)
        onHeightChanged(columnHeights)
    }
}
