package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class InfoSectionRebookLambda(
    val labels: Map<String, String>?,
    val onClick: Function0<Unit>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Empty text when labels is null or lacks "rebookFlight".
        val text = labels?.get("rebookFlight") ?: ""
        // The wrapper is rebuilt only when onClick changes; otherwise the same instance reaches
        // StatusButton again.
        val action = remember(onClick) { InfoSectionRebookActionLambda(onClick) }
        StatusButton(text, action)
    }
}
