/*
 * Shared stateless callback that does nothing, for slots that need no action.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal object ProfileFragmentNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
