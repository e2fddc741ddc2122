/*
 * Clears a sheet's visibility flag when invoked, so composables reading that state recompose
 * without it.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState

class DismissSheetFlagAction(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
