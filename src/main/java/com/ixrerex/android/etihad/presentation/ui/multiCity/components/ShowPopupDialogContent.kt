package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.ey.resources.ResourceKit

/**
 * Holds every argument of one ShowPopupDialog call so the same call can be replayed later with the
 * same values.
 */
private class ShowPopupDialogContent(
    private val state: MutableState<Boolean>,
    private val resourceKit: ResourceKit,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed value is ignored; the captured flags are passed on instead.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The 0x1 bit in Compose changed flags forces execution, so ShowPopupDialog re-runs rather
        // than skipping.
        ShowPopupDialog(state, resourceKit, firstText, secondText, thirdText, onFirstAction, onSecondAction, flag, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
    }
}
