/*
 * Singleton () -> Unit callback whose invoke does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

object NO_OP : () -> Unit {
    override fun invoke() {
    }
}
