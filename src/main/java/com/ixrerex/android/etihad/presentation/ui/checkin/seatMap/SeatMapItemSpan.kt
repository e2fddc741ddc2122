package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * A [GridItemSpan] that spans a fixed number of columns in a [LazyGridItemSpanScope].
 *
 * This class is responsible for spanning a fixed number of columns in a [LazyGridItemSpanScope].
 *
 * @param spanCount The number of columns to span.
 */
class SeatMapItemSpan(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is ignored, so every item gets the same span whatever the grid's column count.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(spanCount)
}
