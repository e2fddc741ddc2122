/*
 * Runs the optional dismiss callback, when one is given, and then hides the popup by setting its
 * visibility flag to false.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

import androidx.compose.runtime.MutableState

class PopupDismissAndHide(
    private val onDismiss: (() -> Unit)?,
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onDismiss?.invoke()
        visibleState.value = false
    }
}
