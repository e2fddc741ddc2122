/*
 * Wraps a nullable description and renders it through DescriptionItemView when invoked inside a
 * composition.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.compose.runtime.Composable

// Lambda for rendering DescriptionItemView composable
internal class DescriptionItemCall(private val text: String?) {
    @Composable
    operator fun invoke() {
        DescriptionItemView(description = text)
    }
}
