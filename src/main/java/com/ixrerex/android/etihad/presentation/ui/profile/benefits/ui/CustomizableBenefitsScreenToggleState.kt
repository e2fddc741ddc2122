/*
 * Callback that stores each checked value it receives into the shared Boolean state, so the
 * caller's state follows the toggle.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits.ui

import androidx.compose.runtime.MutableState

private class CustomizableBenefitsScreenToggleState(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(
        checked: Boolean,
    ) {
        state.value = checked
    }
}
