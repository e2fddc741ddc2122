package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Calls VerticalDividerUI again with only the flags. The changed value passed in is not used.
 */
@Suppress("ktlint:standard:filename")
private class VerticalDividerUIUpdateLambda(
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        VerticalDividerUI(
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
