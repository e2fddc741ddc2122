package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import kotlinx.coroutines.CoroutineScope

/**
 * Expanded is fixed at construction, so every call sends the same value.
 */
internal class GreenCardViewCardToggle(
    private val onToggle: (Boolean) -> Unit,
    private val expanded: Boolean
) {
    // Coroutine body: reports the inverse of the captured state.
    suspend operator fun invoke(scope: CoroutineScope) = onToggle(expanded.not())
}
