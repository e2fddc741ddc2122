package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel

/**
 * Simple helper class to handle seat click actions.
 *
 * This class separates exit seats from other seats when a seat is clicked.
 */
class SeatClickAction(
    private val seatModel: SeatMapPresentationModel,
    private val onExitSeatSelected: (SeatMapPresentationModel) -> Unit,
    private val alwaysSelectable: Boolean,
    private val onOtherSeatSelected: (SeatMapPresentationModel) -> Unit
) {
    /**
     * Invokes the appropriate callback based on the seat type.
     *
     * - If the seat is an exit seat or alwaysSelectable is set,
     *   calls onExitSeatSelected
     * - Otherwise, calls onOtherSeatSelected
     */
    operator fun invoke() {
        // The exit-seat callback handles both cases in this condition, so with alwaysSelectable
        // set the cell type is never consulted.
        if (seatModel.seatMapCellType == SeatMapCellType.EXIT_SEAT || alwaysSelectable) {
            onExitSeatSelected(seatModel)
        } else {
            // The seat model fixed at construction is passed on, so a different seat needs a new
            // instance.
            onOtherSeatSelected(seatModel)
        }
    }
}
