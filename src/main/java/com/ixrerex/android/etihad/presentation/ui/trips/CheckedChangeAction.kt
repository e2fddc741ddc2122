/*
 * A click handler that marks the checked state true and then passes true to the callback, so it
 * can check but never uncheck.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

internal class CheckedChangeAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checkedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        checkedState.value = true
        onCheckedChange(true)
    }
}
