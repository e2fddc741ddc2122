package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls QRCodeUI again with the captured data and translations. (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class QRCodeUIUpdateLambda(
    private val boardingPassData: BoardingPassData,
    private val translations: Map<String, String>,
) {
    @Composable
    operator fun invoke() {
        QRCodeUI(
            boardingPassData,
            translations,
        )
    }
}
