package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable

/**
 * Calls VerticalDividerUI again . (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class VerticalDividerUIUpdateLambda(
) {
    @Composable
    operator fun invoke() {
        VerticalDividerUI(
        )
    }
}
