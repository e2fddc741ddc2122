/*
 * Turns a click handler into a no-argument callback that calls it with the model captured at
 * construction.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel

internal class ResidenceSeatClickCallback(
    private val onSeatClick: (SeatMapPresentationModel) -> Unit,
    private val model: SeatMapPresentationModel
) : () -> Unit {
    override fun invoke() {
        onSeatClick(model)
    }
}
