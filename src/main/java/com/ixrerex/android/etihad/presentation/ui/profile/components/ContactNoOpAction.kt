/*
 * Supplies one shared callback that does nothing, for slots needing a () -> Unit.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

object ContactNoOpAction : () -> Unit {
    override fun invoke() {}
}
