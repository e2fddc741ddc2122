/*
 * Wraps a seat click handler as a no-argument function that passes it the stored model on each
 * call.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel

internal class BusinessSeatClickCallback(
    private val onSeatClick: (SeatMapPresentationModel) -> Unit,
    private val model: SeatMapPresentationModel
) : () -> Unit {
    override fun invoke() {
        onSeatClick(model)
    }
}
