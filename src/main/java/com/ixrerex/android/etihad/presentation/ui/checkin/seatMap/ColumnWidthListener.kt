package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

// Keeps the largest measured height per key and reports the updated map.
internal class ColumnWidthListener(
    private val key: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        // Grows only: an absent key counts as 0, and 60 then 44 leaves 60.
        widths[key] = maxOf(widths[key] ?: 0, height)
        // Called on every layout pass, even if nothing changed.
        onChanged(widths)
    }
}
