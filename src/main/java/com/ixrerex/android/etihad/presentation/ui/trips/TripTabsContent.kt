package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable

/**
 * The trip tabs inside the surface, written as a class.
 */
internal class TripTabsContent(
    private val fragment: TripStoreFragment,
) {

    @Composable
    operator fun invoke() {
        fragment.TripTabs()
    }
}
