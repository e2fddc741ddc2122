/*
 * Keeps a remembered progress value that starts at 0 and, once on first composition through a
 * Unit-keyed launched effect, sets it to 0.75.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
private fun AnimatedArcPreview() {
    var progress by remember { mutableFloatStateOf(0f) }

    LaunchedEffect(Unit) {
        progress = 0.75f
    }
}
