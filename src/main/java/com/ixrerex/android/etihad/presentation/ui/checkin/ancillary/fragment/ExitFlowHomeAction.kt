/*
 * Callback that sends the user to the home screen through the fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

internal class ExitFlowHomeAction(private val fragment: AncillariesFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHomeScreen()
    }
}
