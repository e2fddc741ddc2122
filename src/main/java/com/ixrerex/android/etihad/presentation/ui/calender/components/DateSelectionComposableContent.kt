/*
 * Holds the date-selection arguments given at construction and, when invoked inside a composition,
 * passes them unchanged and in the same order to DateSelectionComposable.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.Composable

internal class DateSelectionComposableContent(
    private val isStartSelected: Boolean,
    private val isEndSelected: Boolean,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val firstLabel: String,
    private val secondLabel: String,
    private val dateValues: Map<String, String>?,
    private val onDateChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional and come in same-typed pairs, so reordering the fields or the
        // callee's parameters would swap flags, callbacks or labels and still compile.
        DateSelectionComposable(
            isStartSelected,
            isEndSelected,
            onFirstAction,
            onSecondAction,
            firstLabel,
            secondLabel,
            dateValues,
            onDateChange,
        )
    }
}
