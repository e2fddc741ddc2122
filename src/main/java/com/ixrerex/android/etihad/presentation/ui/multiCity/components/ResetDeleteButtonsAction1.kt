/*
 * A no-argument action that always throws NullPointerException when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction1 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
