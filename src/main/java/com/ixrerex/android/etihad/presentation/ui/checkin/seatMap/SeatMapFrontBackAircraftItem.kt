/*
 * Shows the aircraft front or back cell in a lazy grid item and reports its height. After each
 * layout pass, the positioned callback stores the tallest height seen for this row index in a map
 * shared with the caller, then passes that whole map to onMeasured.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyFrontBackAircraft

import kotlin.math.max

@Composable
fun LazyGridItemScope.SeatMapFrontBackAircraftItem(
    model: SeatMapPresentationModel,
    index: Int,
    onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    cellWidth: Float,
    maxWidths: Map<Int, Int>,
    measuredHeights: SnapshotStateMap<Int, Int>
) {
    val seatMapCellType = model.seatMapCellType
    // Keeps the tallest height seen for this row and reports the updated map
    val onPositioned = remember(index, onMeasured) {
        { coordinates: LayoutCoordinates ->
            measuredHeights[index] = max(measuredHeights[index] ?: 0, coordinates.size.height)
            // Heights are in pixels and only grow: if row 3 held 120 and now measures 100, it
            // keeps 120.
            onMeasured(measuredHeights)
        }
    }
    EyFrontBackAircraft(
        cellWidth = cellWidth,
        seatMapCellType = seatMapCellType,
        maxWidths = maxWidths,
        modifier = Modifier.onGloballyPositioned(onPositioned)
    )
}
