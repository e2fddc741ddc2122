package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.ranges.coerceIn

/**
 * Clamps a row's horizontal offset to maxOffset..0. maxOffset must be ≤ 0, or coerceIn throws.
 */
internal class DragDeltaHandler(
    private val selectedId: MutableState<String?>,
    private val tripKey: String?,
    private val currentOffset: Float,
    private val maxOffset: Float,
    private val offsets: SnapshotStateMap<String, Float>
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        // Closes the previously swiped row before this one takes over
        if (selectedId.value != tripKey) {
            selectedId.value?.let { previous -> offsets[previous] = 0f }
            selectedId.value = tripKey
        }
        val key = tripKey ?: ""
        // Each delta adds to the offset stored in the map (currentOffset until one is stored).
        // Example: offset -30, delta -50, maxOffset -60 gives -80, which is clamped to -60.
        val target = (offsets[key] ?: currentOffset) + delta
        offsets[key] = target.coerceIn(maxOffset, 0f)
    }
}
