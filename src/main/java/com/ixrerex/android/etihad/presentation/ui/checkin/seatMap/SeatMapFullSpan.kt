/*
 * Returns a two-column span for every item, with a single reusable instance in the companion.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SeatMapFullSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Ignores the scope's line width.
        return GridItemSpan(2)
    }

    companion object {
        val fullSpan = SeatMapFullSpan()
    }
}
