package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The content of the trip store's compose view, written as a class.
 */
internal class TripStoreSurfaceContent(
    private val fragment: TripStoreFragment,
) {

    @Composable
    operator fun invoke() {
        // The surface fills all the space it is given and draws the trip tabs as its content.
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) { TripTabsContent(fragment)() }
    }
}
