/*
 * Holds one economy seat with a bassinet, with its size, state, label, click callbacks and
 * modifier, as a composable function object. Invoking it draws EconomySeatWithBassinet with those
 * captured values.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel
import com.ey.model.feature.checkin.seatMap.SeatState

/**
 * Class representing an economy seat with a bassinet.
 *
 * This class renders [EconomySeatWithBassinet] with the specified seat information
 * including size, state and label.
 */
class EconomySeatWithBassinetContent(
    private val seatModel: SeatMapPresentationModel,
    private val width: Dp,
    private val height: Dp,
    private val seatState: SeatState,
    private val label: String,
    private val onSeatClick: (SeatMapPresentationModel) -> Unit,
    private val onSeatLongClick: (SeatMapPresentationModel) -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Width and height are passed as plain floats through Dp.value, and the long-click
        // callback is handed over as onOtherSeatSelected.
        EconomySeatWithBassinet(
            seatModel = seatModel,
            width = width.value,
            height = height.value,
            seatState = seatState,
            label = label,
            onSeatClick = onSeatClick,
            onOtherSeatSelected = onSeatLongClick,
            modifier = modifier
        )
    }
}
