package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ey.model.feature.checkin.BoardingPassData

/**
 * Calls ExtraServicesComponent again with the captured BoardingPassData. (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class ExtraServicesComponentUpdateLambda(
    private val boardingPassData: BoardingPassData,
) {
    @Composable
    operator fun invoke() {
        ExtraServicesComponent(
            boardingPassData,
        )
    }
}
