/*
 * Shows one selection row with the item and the selected pair equal, so the check mark appears
 * beside the badge.
 */
package com.ixrerex.android.etihad.presentation.ui.common.components.commonSelectionComponent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun EyCountrySelectionLayoutPreview() {
    EyCommonItemSelectionLayout(Modifier.fillMaxWidth(1f),
        Pair("New York", "NY"), Pair("New York", "NY")
    )
}
