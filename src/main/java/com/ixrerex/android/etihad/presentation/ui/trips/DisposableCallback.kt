/*
 * Wraps a plain callback as a Compose dispose result, running it whenever dispose is called.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.DisposableEffectResult

class DisposableCallback(
    private val onDispose: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDispose()
    }
}
