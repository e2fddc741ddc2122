/*
 * Function object that hides a dialog by setting its shared visibility state to false.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

internal class HideDialogAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
