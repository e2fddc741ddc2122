/*
 * Hides a popup by setting its shared visibility state to false whenever invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState

class DismissPopupAction(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
