/*
 * Draws one residence cell with EyResidenceWithTwoSeats, passing its size, characteristics, state,
 * styles and label. Composing it also writes the seat's x coordinate into a shared Ref. A
 * remembered ResidenceHeightListener keeps the cell's tallest height for this index in the shared
 * map.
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
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyResidenceWithTwoSeats

import kotlin.jvm.internal.Ref

internal class SeatMapResidenceItem(
    private val columnX: Ref.IntRef,
    private val model: SeatMapPresentationModel,
    private val index: Int,
    private val onHeightChanged: (SnapshotStateMap<Int, Int>) ->Unit,
    private val seatWidth: Float,
    private val seatCharacteristics: List<String>,
    private val seatState: SeatState,
    private val seatStyles: Map<String, String>,
    private val seatName: String,
    private val heights: SnapshotStateMap<Int, Int>,
    private val onSeatClick: (SeatMapPresentationModel) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val seat = model.seat
        // Runs on every composition, so the Ref holds the x of whichever residence item composed
        // last. A missing seat or missing coordinates writes 0.
        columnX.element = seat?.coordinates?.x ?: 0

        // Keyed on index and onHeightChanged only, so recomposition reuses one listener.
        val itemListener = remember(index, onHeightChanged) {
            ResidenceHeightListener(index, heights, onHeightChanged)
        }

        // Rebuilt on each composition with the current model.
        val seatClickCallback = ResidenceSeatClickCallback(onSeatClick, model)

        EyResidenceWithTwoSeats(
            seatWidth,
            seatCharacteristics,
            seatState,
            seatClickCallback,
            seat,
            seatStyles,
            seatName,
            Modifier.onGloballyPositioned(itemListener)
        )
    }
}
