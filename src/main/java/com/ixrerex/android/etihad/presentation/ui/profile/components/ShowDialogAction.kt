/*
 * Sets the given flag to true when invoked and never resets it to false.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.MutableState

class ShowDialogAction(private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = true

    }
}
