/*
 * Makes any item it spans two grid columns wide, and the companion holds one shared instance.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SeatMapFullRowSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // The scope is ignored, so every grid gets 2.
        return GridItemSpan(2)
    }

    companion object {
        val fullSpan = SeatMapFullRowSpan()
    }
}
