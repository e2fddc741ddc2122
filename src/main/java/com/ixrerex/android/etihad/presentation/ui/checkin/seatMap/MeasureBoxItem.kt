/*
 * Composes an empty Box as a lazy grid item that exists only to be measured. After each placement
 * it writes the box's height into the shared map under its index, never lowering a stored value,
 * and then hands the whole map to onMeasured.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.math.max

private class MeasureBoxItem(
    private val index: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Box(
            modifier =
                Modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
                    // Keeps the largest measured height seen for this index
                    val w = coordinates.size.height
                    val currentMax = widths[index] ?: 0
                    widths[index] = max(currentMax, w)
                    onMeasured(widths)
                },
        )
    }
}
