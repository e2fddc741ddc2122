/*
 * Span provider that makes a lazy grid item cover two cells, whatever the scope reports.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object FullWidthSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
