/*
 * Makes a lazy grid span lambda giving every item exactly the given column count.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun seatMapFixedSpan(span: Int): LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(span)
}
