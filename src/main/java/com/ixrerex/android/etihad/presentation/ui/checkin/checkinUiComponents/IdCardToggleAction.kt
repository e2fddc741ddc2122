/*
 * Requests the opposite of the expanded flag captured when this action was built.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

private class IdCardToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val expanded: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggle(!expanded)
    }
}
