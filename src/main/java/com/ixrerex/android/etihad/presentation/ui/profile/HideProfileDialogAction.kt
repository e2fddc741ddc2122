/*
 * Closes the profile dialog by setting the view model's showProfileDialog flag to false.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal class HideProfileDialogAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.profileViewModel.showProfileDialog.value = false
    }
}
