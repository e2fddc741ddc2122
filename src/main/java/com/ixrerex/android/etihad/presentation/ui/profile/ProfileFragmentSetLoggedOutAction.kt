/*
 * Hides the loyalty card by setting the fragment's loyaltyCardVisible state to false.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal class ProfileFragmentSetLoggedOutAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loyaltyCardVisible.value = false
    }
}
