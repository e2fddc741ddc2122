package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

// Keeps the largest measured height per key and reports the updated map.
internal class SeatWidthListener(
    private val key: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        // Keeps the maximum seen; a missing key starts at 0, so 36 then 36 then 28 stays 36.
        widths[key] = maxOf(widths[key] ?: 0, height)
        // Reported after every layout pass, whether or not the value rose.
        onChanged(widths)
    }
}
