/*
 * A no-argument callback that does nothing, for places where an action is required.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

internal class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
