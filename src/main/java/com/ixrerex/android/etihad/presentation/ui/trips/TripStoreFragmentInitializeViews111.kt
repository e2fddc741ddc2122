package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable

/**
 * A composable lambda written as a class.
 */
internal class TripStoreFragmentInitializeViews111(
    private val fragment: TripStoreFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        fragment.TripTabs()
    }
}
