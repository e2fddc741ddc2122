/*
 * A no-argument action; calling it always throws NullPointerException.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction3 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
