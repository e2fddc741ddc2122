/*
 * Renders the QR code section by passing the possibly null pass data and attributes to QRCodeUI.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

@Composable
private fun BoardingPassMainCardQrContent(
    boardingPassData: BoardingPassData?,
    attributes: Map<String, String>?
) {
    QRCodeUI(boardingPassData, attributes)
}
