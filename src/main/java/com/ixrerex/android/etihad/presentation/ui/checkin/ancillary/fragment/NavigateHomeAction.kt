package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

/**
 * Wraps navigateToHomeScreen as a callback; behaves the same as ExitFlowHomeAction.
 */
internal class NavigateHomeAction(private val fragment: AncillariesFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHomeScreen()
    }
}
