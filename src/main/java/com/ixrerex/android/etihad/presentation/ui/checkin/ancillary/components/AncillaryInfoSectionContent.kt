package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable

/**
 * Runs [AncillaryInfoSection] again with the same arguments when its scope is recomposed.
 */
internal class AncillaryInfoSectionContent(private val details: Map<String, String>) {
    /**
     * details is fixed at construction; changed details need a new instance.
     */
    @Composable
    operator fun invoke() {
        AncillaryInfoSection(translations = details)
    }
}
