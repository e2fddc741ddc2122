/*
 * Asks onExpandedChange for the opposite of the expanded flag captured when this action was built.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

internal class ExpandedToggleAction(
    private val onExpandedChange: (Boolean) -> Unit,
    private val expanded: Boolean
) : () -> Unit {
    override fun invoke() {
        onExpandedChange(!expanded)
    }

}
