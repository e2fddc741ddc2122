package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable

/**
 * Runs [AncillaryDivider] again when its scope is recomposed.
 */
internal class AncillaryDividerContent {
    /**
     * Takes no arguments, so every recomposition draws the same divider.
     */
    @Composable
    operator fun invoke() {
        AncillaryDivider()
    }
}
