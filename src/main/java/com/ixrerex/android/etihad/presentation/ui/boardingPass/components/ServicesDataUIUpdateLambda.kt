package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Calls ServicesDataUI again with the captured icon and text. The changed value passed in is not
 * used.
 */
@Suppress("ktlint:standard:filename")
private class ServicesDataUIUpdateLambda(
    private val iconRes: Int,
    private val text: String,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        ServicesDataUI(
            iconRes = iconRes,
            text = text,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
