/*
 * Snaps a released row to one of two resting offsets by a half-width rule. With swipeWidth 200, 60
 * becomes 200, while 150 becomes 0 and clears swipeRevealed.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dragSettle(
    dragOffset: Float,
    swipeWidth: Float,
    itemOffsets: SnapshotStateMap<String, Float>,
    tripId: String?,
    swipeRevealed: MutableState<String?>
) {
    if (dragOffset < (swipeWidth / 2)) {
        // A null tripId writes under the empty-string key.
        itemOffsets[tripId ?: ""] = swipeWidth
    } else {
        itemOffsets[tripId ?: ""] = 0f
        swipeRevealed.value = null
    }
}
