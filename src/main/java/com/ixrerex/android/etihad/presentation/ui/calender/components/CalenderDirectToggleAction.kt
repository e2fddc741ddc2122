/*
 * Flips the direct filter flag by assigning a new FilterState copy, so observers of the state see
 * the change.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState

internal class CalenderDirectToggleAction(
    private val filterState: MutableState<FilterState>
) : () -> Unit {
    override fun invoke() {
        filterState.value = filterState.value.copy(isDirectClicked = !filterState.value.isDirectClicked)
    }
}
