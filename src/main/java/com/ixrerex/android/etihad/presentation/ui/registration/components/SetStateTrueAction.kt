package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState

/**
 * Sets the given Compose boolean state to true on each call; repeated calls leave it true.
 */
internal class SetStateTrueAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }

}
