/*
 * Dismiss callback for the rendering-failed alert that runs the wrapped callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class RenderingFailedDismissAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
