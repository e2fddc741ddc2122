/*
 * Draws a dashed line along the top edge (y = 0) of the draw area in the captured color, inside a
 * saved canvas layer.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

@Suppress("ktlint:standard:filename")
private class DottedDividerDrawLambda(private val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas.nativeCanvas
        val checkPoint = canvas.saveLayer(null, null)

        // Dashes of 24.5px, each starting 44.5px after the previous one
        var x = 0f
        val dotSpacing = 44.5f
        val dotSize = 24.5f
        val lineWidth = 3f

        // With a width of 100, dashes start at 0, 44.5 and 89, so the third one runs to 113.5,
        // past the right edge.
        while (x < drawScope.size.width) {
            drawScope.drawLine(
                color = color,
                start = Offset(x, 0f),
                end = Offset(x + dotSize, 0f),
                strokeWidth = lineWidth,
            )

            x += dotSpacing
        }

        // Restoring to the saved count drops the layer and any saves made after it.
        canvas.restoreToCount(checkPoint)
    }
}
