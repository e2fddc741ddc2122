package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ey.material.components.presentation.molecule.ToolbarWithTitle

@Composable
internal fun ProfileFragmentToolbar(
    title: String,
    loyaltyState: MutableState<Boolean>,
    fragment: ProfileFragment,
) {
    // Icon visibility reads loyaltyState during composition, so the icon recomposes when that
    // state changes; settings is always shown.
    ToolbarWithTitle(
        title = title,
        showBackButton = false,
        showCloseButton = false,
        loyaltyCardIcon = 2131231106,
        settingsIcon = 2131231105,
        isLoyaltyCardIconVisible = loyaltyState.value,
        isSettingsIconVisible = true,
        onLoyaltyCardClick = ProfileFragmentLoyaltyCardAction(fragment),
        onSettingsClick = ProfileFragmentSettingsAction(fragment),
    )
}
