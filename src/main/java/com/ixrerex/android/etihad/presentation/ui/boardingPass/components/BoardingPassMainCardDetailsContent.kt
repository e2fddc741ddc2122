/*
 * Renders the boarding details section by handing the possibly null pass data and attribute map
 * straight to BoardingDetailsUI.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

@Composable
private fun BoardingPassMainCardDetailsContent(
    boardingPassData: BoardingPassData?,
    attributes: Map<String, String>?
) {
    BoardingDetailsUI(boardingPassData, attributes)
}
