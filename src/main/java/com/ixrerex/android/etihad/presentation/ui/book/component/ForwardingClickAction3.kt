/*
 * Wraps a click callback in a function object that calls it on each invoke.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

internal class ForwardingClickAction3(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
