/*
 * Shows the airline header through AirlineUI, turning a null title into an empty string and
 * passing a fixed 0.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

@Composable
private fun BoardingPassMainCardTitle(
    boardingPassData: BoardingPassData?,
    title: String?
) {
    AirlineUI(boardingPassData, title.orEmpty(), 0)
}
