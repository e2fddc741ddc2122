/*
 * Turns a float swipe offset into a horizontal pixel offset, rounded to the nearest pixel, so
 * -59.6 becomes -60 and y stays 0.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class SwipeOffsetProvider(
    private val offset: Float
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(offset.roundToInt(), 0)
}
