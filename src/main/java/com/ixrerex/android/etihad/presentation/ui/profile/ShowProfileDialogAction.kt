/*
 * Opens the profile dialog by setting the view model's showProfileDialog flag to true.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

internal class ShowProfileDialogAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.profileViewModel.showProfileDialog.value = true
    }
}
