/*
 * Disposal result whose dispose runs the callback supplied at construction, with no other work.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.DisposableEffectResult

internal class PastTripDisposeResult(
    private val onDispose: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDispose.invoke()
    }
}
