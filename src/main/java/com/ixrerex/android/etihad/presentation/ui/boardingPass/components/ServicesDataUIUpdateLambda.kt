package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable

/**
 * Calls ServicesDataUI again with the captured icon and text. (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class ServicesDataUIUpdateLambda(
    private val iconRes: Int,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        ServicesDataUI(
            iconRes,
            text,
        )
    }
}
