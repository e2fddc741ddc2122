/*
 * Grid cell that draws one seat through EconomySeatWithBassinet. It passes the model, size, state,
 * id and both click callbacks through unchanged, and records the seat's measured height in the
 * shared map under key through SeatWidthListener.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState

internal class SeatMapListSeatItem(
    private val model: SeatMapPresentationModel,
    private val width: Float,
    private val height: Float,
    private val seatState: SeatState,
    private val seatId: String,
    private val onSeatClick: (String) -> Unit,
    private val onSeatSelect: (String) -> Unit,
    private val key: Int,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val widths: SnapshotStateMap<Int, Int>
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // Only the modifier is added here, and seat sizing and click handling are left to
        // EconomySeatWithBassinet. The listener is remembered on key and onMeasured, not on
        // widths.
        EconomySeatWithBassinet(
            model = model,
            width = width,
            height = height,
            seatState = seatState,
            seatId = seatId,
            onSeatClick = onSeatClick,
            onSeatSelect = onSeatSelect,
            modifier = Modifier.onGloballyPositioned(
                remember(key, onMeasured) { SeatWidthListener(key, widths, onMeasured) }
            )
        )
    }
}
