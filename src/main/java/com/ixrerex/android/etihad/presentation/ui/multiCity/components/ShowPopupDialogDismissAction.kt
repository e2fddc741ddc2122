/*
 * Sets the shared Boolean MutableState to false, so any composable that reads it recomposes with
 * the new value.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState

class ShowPopupDialogDismissAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
