package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState

/**
 * Class that represents the content of a seat.
 *
 * This class renders [EySeat] for a given seat type with the specified seat information.
 *
 * @param seatType The type of the seat.
 * @param backgroundColor The background color of the seat.
 * @param width The width of the seat.
 * @param height The height of the seat.
 * @param seatModel The seat model containing information about the seat.
 * @param labelSize The size of the label.
 */
class EySeatContent(
    private val modifier: Modifier,
    private val seatType: SeatType,
    private val backgroundColor: Color,
    private val width: Dp,
    private val height: Dp,
    private val cornerRadius: Float?,
    private val seatState: SeatState,
    private val label: String,
    private val onClick: () -> Unit,
    private val seatModel: SeatMapPresentationModel,
    private val labelSize: Dp
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so they must follow EySeat's parameter order; swapping width
        // and height, both Dp, would still compile. A null cornerRadius is passed on unchanged.
        EySeat(
            modifier, seatType, backgroundColor, width.value, height.value, cornerRadius, seatState, label, onClick, seatModel, labelSize.value
        )
    }
}
