/*
 * Shows the exit row component with the "seat_map_exit" text from the strings map, and records its
 * measured height in the shared map under key through ExitRowWidthListener.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.ixrerex.android.etihad.presentation.ui.checkin.seatMap.components.ExitRowComponent

internal class SeatMapListExitRowItem(
    private val strings: Map<String, String>?,
    private val key: Int,
    private val onMeasured: (SnapshotStateMap<Int, Int>) -> Unit,
    private val widths: SnapshotStateMap<Int, Int>
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // A null map or a missing entry falls back to an empty string, so the component is still
        // drawn and measured.
        val text = strings?.get("seat_map_exit") ?: ""
        ExitRowComponent(
            text,
            modifier = Modifier.onGloballyPositioned(
                remember(key, onMeasured) {
                    ExitRowWidthListener(key, widths, onMeasured)
                }
            )
        )
    }
}
