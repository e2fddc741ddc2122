/*
 * Draws a StatusButton labelled with the flight details' "flightLoad" entry and wired to the given
 * click handler.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class InfoSectionStatusButtonContent(
    private val flightDetails: Map<String, String>?,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A null details map or a missing "flightLoad" key both give an empty-string label.
        val status = flightDetails?.get("flightLoad") ?: ""
        // Wrapper is cached until the click handler changes
        val statusOnClick = remember(onClick) { { onClick() } }
        StatusButton(status, statusOnClick)
    }
}
