/*
 * Holds the same logic as the items' inline modifiers, packaged as a reusable (LayoutCoordinates)
 * -> Unit callback. It records the largest height seen for one index, then reports the whole map
 * to onMeasured.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.max

private class WidthMeasureListener(
    private val index: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Keeps the largest measured height seen for this index
        val w = coordinates.size.height
        val currentMax = widths[index] ?: 0
        widths[index] = max(currentMax, w)
        onMeasured(widths)
    }
}
