/*
 * A no-argument action that throws NullPointerException whenever it is called.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity.components

class ResetDeleteButtonsAction7 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
