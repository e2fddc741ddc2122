/*
 * Function object that just runs the supplied onClick callback when invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal class ProfileFragmentDismissAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
