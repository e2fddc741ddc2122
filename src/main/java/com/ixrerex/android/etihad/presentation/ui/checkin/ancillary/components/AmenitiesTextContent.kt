package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable

/**
 * Runs [AmenitiesText] again with the same arguments when its scope is recomposed.
 */
internal class AmenitiesTextContent(
    private val amenities: Map<String, String>,
    private val onClick: () -> Unit
) {
    /**
     * Arguments are fixed at construction, so new values need a new instance.
     */
    @Composable
    operator fun invoke() {
        AmenitiesText(onClickAmenities = onClick, translations = amenities)
    }
}
