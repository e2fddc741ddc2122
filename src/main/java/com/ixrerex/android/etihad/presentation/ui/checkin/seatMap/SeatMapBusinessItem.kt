/*
 * Draws one business seat cell with EyBusinessSeat and picks its side from the parity of the
 * seat's y coordinate. It also takes a number from a counter shared through a Ref. A remembered
 * listener keeps this index's tallest height in the shared map.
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
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyBusinessSeat

import kotlin.jvm.internal.Ref

internal class SeatMapBusinessItem(
    private val model: SeatMapPresentationModel,
    private val counter: Ref.IntRef,
    private val index: Int,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) -> Unit,
    private val seatWidth: Float,
    private val seatState: SeatState,
    private val seatStyle: Int,
    private val seatName: String,
    private val heights: SnapshotStateMap<Int, Int>,
    private val onSeatClick: (SeatMapPresentationModel) -> Unit
) {

    /**
     * Evaluated at most once per instance, so each instance increments the shared Ref only once.
     * The numbers follow the order in which instances first read it.
     */
    private val seatCounter: Int by lazy { ++counter.element }

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val seat = model.seat

        val y: Int = seat?.coordinates?.y ?: 0
        // Even y means left, so y = 4 gives left and y = 3 gives right before any flip. A missing
        // seat or missing coordinates gives 0, which is left.
        var isLeft = y % 2 == 0

        val styles = seat?.seatCharacteristicsCodes

        // Without a valid tilted layout the side is flipped
        if (model.isSeatMapTiltingValid != true) {
            // A null flag also flips, since only true skips this.
            isLeft = !isLeft
        }
        // The shared counter goes up once per item, on its first composition.
        // EyBusinessSeat receives the value after the increment.
        val counterValue = seatCounter

        // Keyed on index and onHeightChanged only, so a new heights map passed under the same keys
        // keeps the old listener.
        val itemListener = remember(index, onHeightChanged) {
            BusinessSeatHeightListener(index, heights, onHeightChanged)
        }

        val seatClickCallback = BusinessSeatClickCallback(onSeatClick, model)

        EyBusinessSeat(
            seatWidth,
            seat,
            isLeft,
            styles,
            counterValue,
            seatState,
            seatClickCallback,
            model.isSeatMapTiltingValid,
            seatStyle,
            seatName,
            Modifier.onGloballyPositioned(itemListener)
        )
    }
}
