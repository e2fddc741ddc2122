/*
 * Suspending handler that reports the opposite of the expanded flag captured at construction, for
 * example false when built with true.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import kotlinx.coroutines.CoroutineScope

internal class ExpandedToggleLambda(
    private val onToggle: (Boolean) -> Unit,
    private val expanded: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onToggle(!expanded)
    }
}
