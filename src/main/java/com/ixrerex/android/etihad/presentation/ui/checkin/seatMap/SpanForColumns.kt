/*
 * Returns a span of 2 when the configured column count exceeds 6, and 1 otherwise.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpanForColumns(private val columns: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // For example, 7 columns gives 2 and 6 gives 1.
        return GridItemSpan(if (columns > 6) 2 else 1)
    }
}
