package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable

/**
 * Runs [InfoRow] again with the same arguments when its scope is recomposed.
 */
internal class InfoRowContent(
    private val titleRes: Int,
    private val label: String,
    private val value: String
) {
    /**
     * All three values are fixed at construction and redrawn unchanged on recomposition.
     */
    @Composable
    operator fun invoke() {
        InfoRow(imageRes = titleRes, rowText = label, tag = value)
    }
}
