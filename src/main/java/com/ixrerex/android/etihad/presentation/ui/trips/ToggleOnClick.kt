/*
 * A click action that sets the visible state to true, then reports true to the callback.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

private class ToggleOnClick(
    private val callback: (Boolean) -> Unit,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
        callback(true)
    }
}
