/*
 * Returns a suspend block instead of running it, so the caller must launch it in a coroutine
 * scope. The labels are stored on the fragment before the toolbar is built, because the title and
 * subtitle read them. A missing assets config value becomes an empty string. If the activity is
 * not a HomeActivity, the toolbar step is skipped.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import ey.material.components.presentation.molecule.ToolbarWithTitle
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the page labels and assets, then sets the toolbar on the hosting [HomeActivity].
 */
internal fun setUpAncillariesPage(
    fragment: AncillariesFragment,
    assetsState: MutableState<String?>,
    showUpsellDialog: MutableState<Boolean>,
    showEmptyStateDialog: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    fragment.texts = fragment.getLabel()
    assetsState.value = fragment.resourceKit.getBuildConfigValue("ANCILLARIES_ASSETS") ?: ""
    (fragment.activity as? HomeActivity)?.configureComposeToolbar {
        // The title and subtitle fall back to empty text when the labels or their keys are
        // missing.
        ToolbarWithTitle(
            title = fragment.texts?.get("extras") ?: "",
            subTitle = fragment.texts?.get("Step3/3") ?: "",
            showBackArrow = true,
            onBackClick = {
                if (fragment.ancillaryViewModel.upsellMode.value) {
                    // Upsell mode takes precedence even when selections exist.
                    showUpsellDialog.value = true
                } else if (fragment.sharedViewModel.selectionMap.isEmpty()) {
                    showEmptyStateDialog.value = true
                } else {
                    fragment.navController.popBackStack()
                }
            }
        )
    }
}
