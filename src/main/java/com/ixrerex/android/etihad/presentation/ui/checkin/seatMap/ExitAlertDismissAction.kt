/*
 * Dismiss callback for the exit alert that runs the wrapped callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class ExitAlertDismissAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
