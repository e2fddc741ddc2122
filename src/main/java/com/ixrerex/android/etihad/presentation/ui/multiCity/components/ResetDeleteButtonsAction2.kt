/*
 * A no-argument action whose every invocation throws a NullPointerException.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction2 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
