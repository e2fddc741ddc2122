/*
 * Callback that writes the reported loyalty-check result into the Compose state, storing true and
 * false exactly as given.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState

internal class ProfileFragmentLoyaltyStateUpdater(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(loyaltyCheckFinished: Boolean) {
        state.value = loyaltyCheckFinished
    }
}
