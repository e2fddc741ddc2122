package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class InfoSectionBoardingPassLambda(
    val labels: Map<String, String>?,
    val onClick: Function0<Unit>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Falls back to an empty label when labels is null or has no "boardingPass" entry.
        val text = labels?.get("boardingPass") ?: ""
        // The wrapper is rebuilt only when onClick changes; otherwise the same instance reaches
        // StatusButton again.
        val action = remember(onClick) { InfoSectionBoardingPassActionLambda(onClick) }
        StatusButton(text, action)
    }
}
