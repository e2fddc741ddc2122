/*
 * Renders one seat cell of a lazy grid through EyFirstSeat and reports its measured size into a
 * map shared with sibling cells. Each instance takes a 1-based column number from a shared counter
 * and mirrors the seat in alternate columns.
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
import com.ey.model.feature.checkin.seatMap.SeatState
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyFirstSeat
import kotlin.jvm.internal.Ref
import kotlin.math.max

private class FirstSeatItem(
    private val size: Float,
    private val index: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val seatModel: SeatMapPresentationModel,
    private val seatState: SeatState,
    private val label: String,
    private val onPositioned: (SnapshotStateMap<Int, Int>) -> Unit,
    private val onSeatClick: (SeatMapPresentationModel) -> Unit,
    private val columnCounter: Ref.IntRef,
) {
    /**
     * Runs only once per instance, so recomposing the same item keeps its number, while each new
     * instance takes the next value.
     */
    private val column: Int by lazy { ++columnCounter.element }

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val seatCharacteristics = seatModel.seat?.seatCharacteristicsCodes
        val seat = seatModel.seat

        // The shared counter advances once per item, on its first composition, so columns number
        // 1, 2, 3 across all items sharing columnCounter.
        val col = column
        // Columns 1, 2 and 3 give flipped false, true and false.
        val isRightAligned = col % 2 == 0

        EyFirstSeat(
            modifier =
                Modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
                    // Keeps the largest measured height seen for this index
                    val w = coordinates.size.height
                    // An absent index counts as 0, so the first measurement is stored unchanged.
                    // Values only grow: 52 followed by 48 keeps 52. The whole map goes to
                    // onPositioned after every placement, even when nothing changed.
                    val currentMax = widths[index] ?: 0
                    widths[index] = max(currentMax, w)
                    onPositioned(widths)
                },
            size = size,
            seat = seat,
            flipped = isRightAligned,
            characteristics = seatCharacteristics,
            seatIndex = col,
            seatState = seatState,
            onClick = { onSeatClick(seatModel) },
            seatLabel = label,
        )
    }
}
