package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A subclass of [Function2] used to wrap a lambda expression or function reference in a class.
 */
internal class TripStoreFragmentInitializeViews111(
    private val fragment: TripStoreFragment,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(
        action: Composer,
        action2: Int,
    ) {
        // Skips recomposition when no inputs changed. Otherwise it draws the fragment's trip tabs
        // inside the enclosing surface.
        if ((action2 and 0xb) == 2 && action.skipping) {
            action.skipToGroupEnd()
        } else {
            fragment.TripTabs()
        }
    }
}
