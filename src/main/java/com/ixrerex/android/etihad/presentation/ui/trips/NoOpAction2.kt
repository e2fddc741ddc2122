/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

private object NoOpAction2 : () -> Unit {
    override fun invoke() { }
}
