package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.ey.model.feature.checkin.seatMap.SeatMapPresentationModel

// Seats of a "J" cabin take two columns when double-width cells are enabled
fun seatMapSeatSpan(
    isDoubleWidthEnabled: Boolean,
    model: SeatMapPresentationModel
): LazyGridItemSpanScope.() -> GridItemSpan = {
    val span = if (isDoubleWidthEnabled && model.hasSeat && model.cabinType?.endsWith("J") == true) 2 else 1
    GridItemSpan(span)
}
