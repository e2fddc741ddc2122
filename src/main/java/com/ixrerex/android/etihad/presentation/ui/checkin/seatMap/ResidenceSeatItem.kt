/*
 * Renders a residence seat as a square lazy grid item through EyResidenceSeat, with both sides set
 * to size in dp. Clicks forward the seat model to onSeatClick. After every placement, the item
 * records its height in the shared widths map and passes that map to onPositioned.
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
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyResidenceSeat
import kotlin.jvm.internal.Ref
import kotlin.math.max

private class ResidenceSeatItem(
    private val size: Float,
    private val index: Int,
    private val widths: SnapshotStateMap<Int, Int>,
    private val seatModel: SeatMapPresentationModel,
    private val seatState: SeatState,
    private val label: String,
    private val onPositioned: (SnapshotStateMap<Int, Int>) -> Unit,
    private val onSeatClick: (SeatMapPresentationModel) -> Unit,
    private val indexRef: Ref.IntRef,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The shared reference is read on each composition, so the item shows whatever value it
        // holds at that moment. Unlike FirstSeatItem, this item never advances the counter.
        val idx = indexRef.element
        val seat = seatModel.seat
        EyResidenceSeat(
            modifier =
                Modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
                    // Keeps the largest measured height seen for this index
                    val w = coordinates.size.height
                    // An absent index starts from 0 and the stored value only grows, so 40
                    // followed by 36 leaves 40.
                    val currentMax = widths[index] ?: 0
                    widths[index] = max(currentMax, w)
                    onPositioned(widths)
                },
            width = size.dp,
            height = size.dp,
            index = idx,
            seat = seat,
            state = seatState,
            onClick = { onSeatClick(seatModel) },
            seatContentDescription = label,
        )
    }
}
