/*
 * Draws one economy seat cell through EconomySeatWithBassinet, passing its model, size, state,
 * label and handlers. A remembered SeatHeightListener on the cell's global position keeps the
 * tallest height for this index in the shared map and reports it through onHeightChanged.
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

internal class SeatMapEconomyItem(
    private val model: SeatMapPresentationModel,
    private val seatWidth: Float,
    private val seatHeight: Float,
    private val seatState: SeatState,
    private val seatName: String,
    private val onSeatClick: (SeatMapPresentationModel) -> Unit,
    private val onSeatHold: (SeatMapPresentationModel) -> Unit,
    private val index: Int,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit,
    private val heights: SnapshotStateMap<Int, Int>
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Only index and onHeightChanged are keys, so a new heights map with unchanged keys keeps
        // the old listener.
        val itemListener = remember(index, onHeightChanged) {
            SeatHeightListener(index, heights, onHeightChanged)
        }

        // onSeatHold is handed over as onOtherSeatSelected, so that parameter carries the hold
        // handler.
        EconomySeatWithBassinet(
            seatModel = model,
            width = seatWidth,
            height = seatHeight,
            seatState = seatState,
            label = seatName,
            onSeatClick = onSeatClick,
            onOtherSeatSelected = onSeatHold,
            modifier = Modifier.onGloballyPositioned(itemListener)
        )
    }
}
