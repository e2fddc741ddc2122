package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

import kotlin.math.max

// Keeps the tallest height seen for this row and reports the updated map
fun recordMaxHeight(
    index: Int,
    measuredHeights: SnapshotStateMap<Int, Int>,
    onMeasured: (SnapshotStateMap<Int, Int>) -> Unit
): (LayoutCoordinates) -> Unit = { coordinates ->
    val height = coordinates.size.height
    measuredHeights[index] = max(measuredHeights[index] ?: 0, height)
    onMeasured(measuredHeights)
}
