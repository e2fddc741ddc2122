package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyRowLabelCell
import ey.material.components.ui.theme.Dimens
import kotlin.jvm.internal.Ref

/**
 * Class that represents the content of a seat map row.
 *
 * This class is responsible for rendering the row label cell of a seat map.
 *
 * @param widthFraction The width of the cell.
 * @param seatModel The seat model containing information about the seat.
 * @param selectedIndex The index of the selected row.
 * @param index The index to store the measured height under.
 * @param onWidthMeasured The callback to call after each measurement.
 * @param rowItems The list of seat models in the row.
 * @param rowHeight The height of the row.
 * @param labelWidths The widths of the row labels.
 * @param padding The padding of the cell.
 * @param maxWidths The largest measured heights, by index.
 */
class SeatMapRowContent(
    private val widthFraction: Dp,
    private val seatModel: SeatMapPresentationModel,
    private val selectedIndex: Ref.IntRef,
    private val index: Int,
    private val onWidthMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val rowItems: List<SeatMapPresentationModel>,
    private val rowHeight: Dp,
    private val labelWidths: Map<Int, Int>,
    private val padding: Dp,
    private val maxWidths: SnapshotStateMap<Int, Int>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // width comes before fillMaxWidth, so fillMaxWidth can only fill that fixed width. Rows
        // with a bassinet seat are drawn 28.dp lower; offset moves the drawing without changing
        // the measured size.
        Box(
            modifier =
                Modifier
                    .width(widthFraction)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .offset(y = if (seatModel.hasSeatWithBassinet) Dimens.dp28 else Dimens.dp0)
        ) {
            // The selected row lives in a shared Ref, not snapshot state. Writing it updates every
            // holder of the Ref, but Compose does not observe the write, so this cell mirrors it
            // in a state that redraws its label.
            val selectedRow = remember { mutableStateOf(selectedIndex.element) }
            EyRowLabelCell(
                firstRow = seatModel,
                rowItems = rowItems,
                height = rowHeight,
                selectedRowIndex = selectedRow.value,
                onSelectedRowIndexChange = {
                    selectedIndex.element = it
                    selectedRow.value = it
                },
                labelWidths = labelWidths,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .onGloballyPositioned(
                            remember(index, onWidthMeasured) {
                                { coords: LayoutCoordinates ->
                                    val currentHeight = coords.size.height
                                    // Stores the label cell's height in pixels and keeps the
                                    // largest per index: 40 then 32 leave 40. The lambda is
                                    // remembered only by index and onWidthMeasured, so a different
                                    // maxWidths map is picked up only when one of those keys
                                    // changes.
                                    maxWidths[index] = maxOf(maxWidths[index] ?: 0, currentHeight)
                                    // Runs on every layout pass, even when the stored height did
                                    // not change.
                                    onWidthMeasured(maxWidths)
                                }
                            }
                        ),
                padding = padding
            )
        }
    }
}
