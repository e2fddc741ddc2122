package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.MutableState

/**
 * Back action: shows the upsell dialog in upsell mode, the empty-state dialog when
 * nothing is selected, otherwise pops the navigation stack.
 */
internal class AncillariesBackAction(
    private val fragment: AncillariesFragment,
    private val showUpsellDialog: MutableState<Boolean>,
    private val showEmptyStateDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Upsell mode takes precedence over the empty check, so an empty selection in upsell mode
        // still shows the upsell dialog.
        if (fragment.ancillaryViewModel.upsellMode.value) {
            showUpsellDialog.value = true
        } else if (fragment.sharedViewModel.selectionMap.isEmpty()) {
            showEmptyStateDialog.value = true
        } else {
            // Reached only when upsell mode is off and the shared items list is non-empty.
            fragment.navController.popBackStack()
        }
    }
}
