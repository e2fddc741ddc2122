/*
 * Runs the retry callback, then the dismiss callback, in that order.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class RenderingFailedRetryAction(
    private val retry: () -> Unit,
    private val dismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        retry()
        dismiss()
    }
}
