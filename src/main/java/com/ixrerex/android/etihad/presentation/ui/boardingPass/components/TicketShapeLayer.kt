/*
 * Sets a graphics layer to the helper's ticket shape in the chosen corner style, with the 12 dp
 * radius converted using the layer's own density, and clips drawing to that shape.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.ui.unit.dp
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper

/**
 * Ticket shape graphics layer for boarding pass card.
 */
private class TicketShapeLayer(
    private val cornerStyle: BoardingPassHelper.TicketCornerStyle
) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        scope.apply {
            shape = BoardingPassHelper.TicketShape(
                cornerRadius = 12.dp.toPx(),
                cornerStyle = cornerStyle
            )
            // Without clipping, the shape would affect only the layer's shadow and not the content
            // that is drawn.
            clip = true
        }
    }
}
