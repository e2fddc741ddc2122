/*
 * Runs when a drag on a trip row stops and snaps that row's stored offset to fully open or fully
 * closed; closing also clears the selected row.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

internal class SwipeSettleAction(
    private val currentOffset: Float,
    private val maxOffset: Float,
    private val offsets: SnapshotStateMap<String, Float>,
    private val tripKey: String?,
    private val selectedId: MutableState<String?>
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // Snaps fully open once swiped past half of the range, otherwise closes
        val deleteThreshold = maxOffset / 2
        val key = tripKey ?: ""
        // With maxOffset -60 the threshold is -30: an offset of -40 snaps to -60, while -20, or a
        // row with no stored entry, snaps to 0.
        if ((offsets[key] ?: 0f) < deleteThreshold) {
            offsets[key] = maxOffset
        } else {
            offsets[key] = 0f
            selectedId.value = null
        }
    }
}
