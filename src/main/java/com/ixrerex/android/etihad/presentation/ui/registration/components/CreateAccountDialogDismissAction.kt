/*
 * Turns a visibility MutableState into a no-argument dismiss callback; each call sets the state to
 * false.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import androidx.compose.runtime.MutableState

internal class CreateAccountDialogDismissAction(
    private val isVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isVisible.value = false
    }
}
