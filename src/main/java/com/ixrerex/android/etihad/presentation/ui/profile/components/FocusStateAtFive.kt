/*
 * Callback that copies each focus flag it receives into focusStates[5], so the list needs at least
 * six entries.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

internal class FocusStateAtFive(
    private val focusStates: List<MutableState<Boolean>>
) : Function1<Boolean, Unit> {
    override fun invoke(focus: Boolean) {
        focusStates[5].value = focus
    }
}
