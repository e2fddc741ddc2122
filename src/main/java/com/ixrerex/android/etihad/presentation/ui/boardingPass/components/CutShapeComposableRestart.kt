/*
 * Captures content and a ticket corner style, and when invoked during composition calls
 * CutShapeComposable with both, so the same call can be repeated unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.Composable
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper

/**
 * Re-invokes CutShapeComposable with the captured arguments.
 */
private class CutShapeComposableRestart(
    private val content: @Composable () -> Unit,
    private val style: BoardingPassHelper.TicketCornerStyle
) {
    @Composable
    operator fun invoke() { CutShapeComposable(content, style) }
}
