package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Calls ShowMoreLessUI again, passing both callbacks through as given, even when null. The changed
 * value passed in is not used.
 */
@Suppress("ktlint:standard:filename")
private class ShowMoreLessUIUpdateLambda(
    private val text: String,
    private val amount: Int,
    private val onShowMore: (() -> Unit)?,
    private val onShowLess: (() -> Unit)?,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ShowMoreLessUI(
            text = text,
            amount = amount,
            onShowMore = onShowMore,
            onShowLess = onShowLess,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
