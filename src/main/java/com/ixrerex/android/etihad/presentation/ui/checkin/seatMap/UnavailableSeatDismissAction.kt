/*
 * Dismiss callback for the unavailable-seat prompt that runs the wrapped callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class UnavailableSeatDismissAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
