/*
 * Wraps the arguments for ButtonSelectionComposable in an object whose composable invoke passes
 * them on unchanged, so the call can be built once and run later inside composition.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.Composable

class ButtonSelectionComposableLambda(
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val onSelect: () -> Unit,
    private val onClear: () -> Unit,
    private val labels: Map<String, String>
) {
    @Composable
    operator fun invoke() {
        ButtonSelectionComposable(
            isSelected,
            isEnabled,
            onSelect,
            onClear,
            labels
        )
    }
}
