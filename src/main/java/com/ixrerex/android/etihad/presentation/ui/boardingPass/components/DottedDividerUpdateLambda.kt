package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

/**
 * Calls DottedDivider again with the captured color. The changed value passed in is not used.
 */
@Suppress("ktlint:standard:filename")
private class DottedDividerUpdateLambda(
    private val color: Color,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The lowest bit is always set on the captured flags before updateChangedFlags.
        DottedDivider(
            color = color,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
