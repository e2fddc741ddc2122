/*
 * Converts a pixel offset into a horizontal-only layout offset. Density is unused, and 37.6
 * becomes (38, 0).
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SwipeOffset(
    val offsetPx: Float
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset =
        IntOffset(offsetPx.roundToInt(), 0)
}
