/*
 * Draws a galley or toilet row cell in a lazy grid item with bottom spacing and records its
 * height. The callback built by recordMaxHeight keeps the tallest height per row index in the
 * shared map and hands that map to onMeasured after each layout.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyBassinetGalleryToiletUI

import ey.material.components.ui.theme.Dimens

@Composable
fun LazyGridItemScope.SeatMapGalleyToiletItem(
    index: Int,
    onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    startPadding: Float,
    endPadding: Float,
    measuredHeights: SnapshotStateMap<Int, Int>
) {
    Box(
        modifier = Modifier.padding(bottom = Dimens.dp8),
        contentAlignment = Alignment.TopStart
    ) {
        val onPositioned = remember(index, onMeasured) {
            // Remembering by index and onMeasured keeps the same callback across recompositions
            // instead of building a new one each time.
            recordMaxHeight(index, measuredHeights, onMeasured)
        }
        // The recorded height belongs to this icon cell alone, so the outer Box's bottom padding
        // is not included.
        EyBassinetGalleryToiletUI(
            iconRes = R.drawable.seatmap_toilet_galley_row,
            // The kit cell takes no paddings of its own: they go on its modifier.
            modifier = Modifier.padding(start = startPadding.dp, end = endPadding.dp).onGloballyPositioned(onPositioned)
        )
    }
}
