package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class InfoSectionCheckInLambda(
    val labels: Map<String, String>?,
    val onClick: Function0<Unit>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Empty text when labels is null or lacks "checkIn".
        val text = labels?.get("checkIn") ?: ""
        // The wrapper is rebuilt only when onClick changes; otherwise the same instance reaches
        // StatusButton again.
        val action = remember(onClick) { InfoSectionCheckInActionLambda(onClick) }
        StatusButton(text, action)
    }
}
