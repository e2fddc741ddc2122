/*
 * A no-argument action that throws NullPointerException each time it runs.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction4 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
