/*
 * Wraps a call to ChipComposable in a class, passing the captured selection flag, click handler,
 * label map and modifier through unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CalenderChipRecomposeAction(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val labels: Map<String, String>?,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ChipComposable(
            selected,
            onClick,
            labels,
            modifier
        )
    }
}
