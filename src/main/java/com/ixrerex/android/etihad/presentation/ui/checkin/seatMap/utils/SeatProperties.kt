/*
 * Groups the painter and the text, text-background and extra colours used to draw one seat.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class SeatProperties(
    val seatImage: Painter,
    val textColor: Color,
    val textBackgroundColor: Color,
    val extraColor: Color,
)
