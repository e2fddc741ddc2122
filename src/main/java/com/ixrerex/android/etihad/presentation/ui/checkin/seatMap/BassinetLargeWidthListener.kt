package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

// Keeps the largest measured height per key and reports the updated map.
internal class BassinetLargeWidthListener(
    private val key: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        // The stored height can only rise; an absent key counts as 0, so 20 then 50 stores 50.
        widths[key] = maxOf(widths[key] ?: 0, height)
        // Runs after each layout pass, even without a change.
        onChanged(widths)
    }
}
