/*
 * A no-argument action that always throws NullPointerException on invocation.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction5 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
