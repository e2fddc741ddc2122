package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A subclass of [Function2] used to wrap a lambda expression or function reference in a class.
 */
internal class TripStoreFragmentInitializeViews11(
    private val fragment: TripStoreFragment,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(
        action: Composer,
        action2: Int,
    ) {
        // Skipped when inputs are unchanged and the composer allows it.
        if ((action2 and 0xb) == 2 && action.skipping) {
            action.skipToGroupEnd()
        } else {
            // The surface fills all the space it is given and draws the trip tabs as its content.
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = TripStoreFragmentInitializeViews111(fragment),
            )
        }
    }
}
