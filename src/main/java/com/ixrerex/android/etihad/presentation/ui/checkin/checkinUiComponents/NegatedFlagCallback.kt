/*
 * Callback that reports the inverse of the flag captured at construction.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal class NegatedFlagCallback(
    private val onFlagChanged: (Boolean) -> Unit,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() = onFlagChanged(!flag)
}
