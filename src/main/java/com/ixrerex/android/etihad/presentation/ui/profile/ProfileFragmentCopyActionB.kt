/*
 * Same as ProfileFragmentCopyActionA: it only calls the fragment's onCopied.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal class ProfileFragmentCopyActionB(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.onCopied()
    }
}
