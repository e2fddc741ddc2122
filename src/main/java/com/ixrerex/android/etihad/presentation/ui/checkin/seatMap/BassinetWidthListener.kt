package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

// Keeps the largest measured height per key and reports the updated map.
internal class BassinetWidthListener(
    private val key: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        // A missing key starts at 0 and later shorter layouts never lower it: 48 then 30 keeps 48.
        widths[key] = maxOf(widths[key] ?: 0, height)
        // Fires after every layout pass, changed or not.
        onChanged(widths)
    }
}
