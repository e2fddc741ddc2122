/*
 * Sets the given Compose boolean state to false each time it is invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.runtime.MutableState

private class ResetFlagAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
