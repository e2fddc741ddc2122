package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Calls DottedDivider again with the captured color. (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class DottedDividerUpdateLambda(
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        DottedDivider(
            color,
        )
    }
}
