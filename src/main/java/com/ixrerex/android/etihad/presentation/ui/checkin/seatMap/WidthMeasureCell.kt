package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Class that represents a measure cell.
 *
 * This cell is used to measure the height of a column entry.
 *
 * @param excludedIndices The list of indices to exclude from measurement.
 * @param itemIndex The index of the item to measure.
 * @param widthFraction The width of the cell.
 * @param columnIndex The index of the column.
 * @param onWidthMeasured The callback to call after each measurement.
 * @param maxWidths The largest measured heights, by column.
 */
class WidthMeasureCell(
    private val excludedIndices: List<Int>?,
    private val itemIndex: Ref.IntRef,
    private val widthFraction: Dp,
    private val columnIndex: Int,
    private val onWidthMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val maxWidths: SnapshotStateMap<Int, Int>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // A null excludedIndices renders nothing, so nothing is measured. The index is read from
        // the shared Ref during composition.
        if (excludedIndices !== null && itemIndex.element !in excludedIndices) {
            // The cell is half of widthFraction wide, for example 24.dp when widthFraction is
            // 48.dp.
            Box(
                modifier =
                    Modifier
                        .width(widthFraction * 0.5f)
                        .onGloballyPositioned(
                            remember(columnIndex, onWidthMeasured) {
                                { coords: LayoutCoordinates ->
                                    val currentHeight = coords.size.height
                                    // Stores the height, not the width, and keeps the largest
                                    // value per column: heights 40 then 32 leave 40.
                                    maxWidths[columnIndex] = maxOf(maxWidths[columnIndex] ?: 0, currentHeight)
                                    // Runs on every layout pass, even when the stored value is
                                    // unchanged.
                                    onWidthMeasured(maxWidths)
                                }
                            }
                        )
            )
        }
    }
}
