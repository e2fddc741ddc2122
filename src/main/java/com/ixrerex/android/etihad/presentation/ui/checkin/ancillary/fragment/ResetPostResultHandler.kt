/*
 * Clears the shared view model's post result through a callback that takes no arguments.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

internal class ResetPostResultHandler(
    private val fragment: PriorityAccessFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.ancillaryViewModel.resetPostResult()
    }
}
