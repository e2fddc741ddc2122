/*
 * Callback whose only step is calling the fragment's onCopied.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal class ProfileFragmentCopyActionA(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.onCopied()
    }
}
