package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Class that represents a row span for a seat map.
 *
 * This class is responsible for representing a row span for a seat map.
 *
 * @param spanCount The number of columns to span.
 */
class SeatMapRowSpan(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * As in SeatMapItemSpan, the span is fixed and the scope's line span is unused.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(spanCount)
}
