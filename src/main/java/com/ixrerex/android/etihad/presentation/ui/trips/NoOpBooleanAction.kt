/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

internal class NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) = Unit
}
