/*
 * Wraps a click handler in a function object that calls it.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

internal class StatusButtonOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
