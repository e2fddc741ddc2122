/*
 * Runs the supplied click callback first, then sets the given Compose Boolean state to true.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.MutableState

internal class ProfileFragmentLogoutButtonClick(
    private val onClick: () -> Unit,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onClick()
        state.value = true
    }
}
