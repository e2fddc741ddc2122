/*
 * Draws the helper's top-only ticket outline as a 1 dp stroke with 12 dp corners, shrunk to 90
 * percent around the centre of the draw area.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper

/**
 * Cut shape draw behind lambda for boarding pass card outline.
 */
private object CutShapeDrawBehind : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        scope.withTransform({
            // The path is built for the full size and then scaled, which leaves an even margin. A
            // 200 by 100 area draws within 180 by 90, inset 10 and 5 pixels per side.
            scale(0.9f, 0.9f, pivot = scope.center)
        }) {
            drawPath(
                path = BoardingPassHelper.drawTicketPathTopOnly(
                    size = scope.size,
                    cornerRadius = with(scope) { 12.dp.toPx() }
                ),
                color = Color.Transparent,
                style = androidx.compose.ui.graphics.drawscope.Stroke(
                    width = with(scope) { 1.dp.toPx() }
                )
            )
        }
    }
}
