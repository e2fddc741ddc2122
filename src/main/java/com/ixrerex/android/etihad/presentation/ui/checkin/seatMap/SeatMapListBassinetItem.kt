/*
 * Shows the bassinet icon in a square grid cell that is width dp on each side, and records the
 * cell's measured height in the shared map under key.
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

internal class SeatMapListBassinetItem(
    private val key: Int,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val width: Float,
    private val widths: SnapshotStateMap<Int, Int>
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // remember rebuilds the listener only when key or onMeasured changes, so a different
        // widths map passed on its own is not picked up.
        EyBassinetGalleryToiletUI(
            iconRes = R.drawable.img_bassinet,
            height = width.dp,
            width = width.dp,
            modifier = Modifier.onGloballyPositioned(
                remember(key, onMeasured) { BassinetWidthListener(key, widths, onMeasured) }
            ),
        )
    }
}
