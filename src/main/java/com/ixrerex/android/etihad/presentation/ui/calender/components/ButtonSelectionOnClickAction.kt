/*
 * Adapts a plain callback into a function-typed object that runs it when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

class ButtonSelectionOnClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
