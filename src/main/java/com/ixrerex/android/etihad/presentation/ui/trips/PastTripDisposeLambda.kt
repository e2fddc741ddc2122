/*
 * DisposableEffect body that does no setup work and returns a result whose disposal runs the
 * callback given at construction.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class PastTripDisposeLambda(
    private val onDispose: () -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PastTripDisposeResult(onDispose)
    }
}
