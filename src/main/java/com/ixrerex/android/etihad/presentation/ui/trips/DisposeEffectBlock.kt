/*
 * A disposable-effect body that does no setup and returns a DisposableCallback, so the given
 * callback runs when the effect is disposed.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class DisposeEffectBlock(
    private val onDispose: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        DisposableCallback(onDispose)
}
