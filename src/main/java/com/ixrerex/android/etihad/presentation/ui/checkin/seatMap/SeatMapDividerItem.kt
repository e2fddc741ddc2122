/*
 * Draws a divider cell with EyDivider and hooks a ColumnWidthListener to its global-position
 * events. The listener is built from the item index, the shared columnHeights map and the
 * callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyDivider

internal class SeatMapDividerItem(
    private val dividerSize: Float,
    private val itemIndex: Int,
    private val columnHeights: SnapshotStateMap<Int, Int>,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Keyed on itemIndex and onHeightChanged, so recomposition reuses one listener, and a new
        // columnHeights map under the same keys is not picked up.
        val itemListener = remember(itemIndex, onHeightChanged) {
            ColumnWidthListener(
                columnIndex = itemIndex,
                columnHeights = columnHeights,
                onHeightChanged = onHeightChanged
            )
        }
        EyDivider(
            dividerSize,
            Modifier.onGloballyPositioned(itemListener),
        )
    }
}
