/*
 * A no-argument action whose invocation always throws a NullPointerException.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction6 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
