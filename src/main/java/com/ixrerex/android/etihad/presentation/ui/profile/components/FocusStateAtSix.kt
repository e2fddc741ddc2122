/*
 * Callback that copies each focus flag it receives into focusStates[6], so the list needs at least
 * seven entries.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

internal class FocusStateAtSix(
    private val focusStates: List<MutableState<Boolean>>
) : Function1<Boolean, Unit> {
    override fun invoke(focus: Boolean) {
        focusStates[6].value = focus
    }
}
