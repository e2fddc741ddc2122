/*
 * Composable profile toolbar with no back arrow and white icons. The start icon shows only while
 * loyaltyState is true, and the end icon is always visible.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.R
import ey.material.components.presentation.molecule.ToolbarWithTitle

@Composable
internal fun ProfileFragmentToolbar(
    title: String,
    loyaltyState: MutableState<Boolean>,
    fragment: ProfileFragment,
) {
    ToolbarWithTitle(
        title = title,
        showBackArrow = false,
        startIconRes = 2131231106,
        endIconRes = 2131231105,
        showStartIcon = loyaltyState.value,
        showEndIcon = true,
        startIconColor = R.color.white,
        endIconColor = R.color.white,
        onStartIconClick = ProfileFragmentLoyaltyCardAction(fragment),
        onEndIconClick = ProfileFragmentSettingsAction(fragment),
    )
}
