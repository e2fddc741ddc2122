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
     * Converts the layout height to dp with the given density.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        val heightPx = coordinates.size.height
        // Zero-height passes are skipped so they cannot take the single stored value.
        if (heightPx > 0) {
            val dp = with(density) { heightPx.toDp() }
            // only the first measured size is kept
            if (fieldWidthState.value == null) {
                fieldWidthState.value = dp
            }
        }
    }
}
