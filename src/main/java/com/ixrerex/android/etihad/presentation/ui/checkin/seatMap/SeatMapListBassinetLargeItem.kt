/*
 * Shows the large bassinet icon in a grid cell with its own height and width in dp, and records
 * the cell's measured height in the shared map under key through BassinetLargeWidthListener.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.EyBassinetGalleryToiletUI

internal class SeatMapListBassinetLargeItem(
    private val key: Int,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val height: Float,
    private val width: Float,
    private val widths: SnapshotStateMap<Int, Int>
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // Height and width come from two separate fields, so this cell need not be square. The
        // listener is remembered on key and onMeasured only.
        EyBassinetGalleryToiletUI(
            iconRes = R.drawable.img_bassinet_large,
            height = height.dp,
            width = width.dp,
            modifier = Modifier.onGloballyPositioned(
                remember(key, onMeasured) { BassinetLargeWidthListener(key, widths, onMeasured) }
            ),
        )
    }
}
