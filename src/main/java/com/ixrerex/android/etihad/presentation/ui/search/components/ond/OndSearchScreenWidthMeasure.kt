package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class OndSearchScreenWidthMeasure(
    private val density: Density,
    private val fieldWidthState: MutableState<Dp?>,
) : (LayoutCoordinates) -> Unit {

    /**
     * Converts the layout width to dp with the given density.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        val widthPx = coordinates.size.width
        // Zero-width passes are skipped so they cannot take the single stored value.
        if (widthPx > 0) {
            val dp = with(density) { widthPx.toDp() }
            // only the first measured size is kept
            if (fieldWidthState.value == null) {
                fieldWidthState.value = dp
            }
        }
    }
}
