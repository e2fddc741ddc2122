/*
 * Adapts a dismiss lambda into a Function0 object that forwards each call to it.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class PopupDismissCallback(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
