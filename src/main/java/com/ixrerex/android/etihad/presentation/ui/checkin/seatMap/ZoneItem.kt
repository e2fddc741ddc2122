/*
 * Renders a seat-map zone as a lazy grid item through EyZone, passing size in dp and zoneMap as
 * resources. Like the seat items, it records its height in the shared widths map and reports that
 * map to onMeasured. When the model has no zone or the zone name is empty, nothing is composed, so
 * this item adds no entry for its index.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyZone
import kotlin.math.max

private class ZoneItem(
    private val seatModel: SeatMapPresentationModel,
    private val index: Int,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val size: Float,
    private val zoneMap: Map<String, String>,
    private val widths: SnapshotStateMap<Int, Int>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val zone = seatModel.seatZone
        // This check also guarantees that EyZone receives a non-null zone. When the check fails,
        // the grid item is still emitted but has no content.
        if (zone != null && zone.name.isNotEmpty()) {
            EyZone(
                modifier =
                    Modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
                        // Keeps the largest measured height seen for this index
                        val w = coordinates.size.height
                        // An absent index counts as 0, so 30 followed by 24 leaves 30 stored.
                        val currentMax = widths[index] ?: 0
                        widths[index] = max(currentMax, w)
                        onMeasured(widths)
                    },
                seatSize = size.dp,
                zone = seatModel.seatZone,
                resources = zoneMap,
            )
        }
    }
}
