package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A composable lambda written as a class.
 */
internal class TripStoreFragmentInitializeViews11(
    private val fragment: TripStoreFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The surface fills all the space it is given and draws the trip tabs as its content.
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = TripStoreFragmentInitializeViews111(fragment),
        )
    }
}
