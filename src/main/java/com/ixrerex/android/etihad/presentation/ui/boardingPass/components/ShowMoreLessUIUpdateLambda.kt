package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable

/**
 * Calls ShowMoreLessUI again. (a restart of the composable as a plain call)
 */
@Suppress("ktlint:standard:filename")
private class ShowMoreLessUIUpdateLambda(
    private val text: String,
    private val amount: Int,
    private val onShowMore: () -> Unit,
    private val onShowLess: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ShowMoreLessUI(
            text,
            amount,
            onShowMore,
            onShowLess,
        )
    }
}
