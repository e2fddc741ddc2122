/*
 * Wraps a composable content lambda, so invoking the wrapper runs that content in the current
 * composition.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable

/**
 * Content lambda for CutShapeComposable.
 */
private class CutShapeContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() { content() }
}
