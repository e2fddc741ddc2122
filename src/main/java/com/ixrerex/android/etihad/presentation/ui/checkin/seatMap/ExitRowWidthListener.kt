package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates

// Keeps the largest measured height per key and reports the updated map.
internal class ExitRowWidthListener(
    private val key: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onChanged: (SnapshotStateMap<Int, Int>) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        // Entries only grow, and a missing key counts as 0: heights 40 then 32 leave 40.
        widths[key] = maxOf(widths[key] ?: 0, height)
        // Called on every layout pass, even when the stored value did not change.
        onChanged(widths)
    }
}
