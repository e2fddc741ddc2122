/*
 * Sets the bound visibility state to true; repeat calls change nothing and it never resets it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

private class SetVisibilityTrueAction(
    private val visibilityState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibilityState.value = true
    }
}
