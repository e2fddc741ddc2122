package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Resets the offset of the previously dragged item and stores the new offset,
 * clamped between [initialPage] and zero.
 */
internal class PastTripProgressLambda(
    private val previousKeyState: MutableState<String?>,
    private val key: String?,
    private val targetPage: Float,
    private val initialPage: Float,
    private val progressStates: SnapshotStateMap<String, Float>,
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        // Moving to another key zeroes the previous item's offset first, so at most one item keeps
        // an offset.
        if (previousKeyState.value != key) {
            previousKeyState.value?.let { progressStates[it] = 0f }
            previousKeyState.value = key
        }
        // The range is initialPage..0, so initialPage must be ≤ 0 or coerceIn throws. For example,
        // initialPage -200, targetPage -50 and delta -300 give -200.
        val animatedProgress = (targetPage + delta).coerceIn(initialPage, 0f)
        progressStates[key.orEmpty()] = animatedProgress
    }
}
