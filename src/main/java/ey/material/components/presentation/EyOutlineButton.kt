/*
 * Draws a Material 3 outlined button whose only content is one text label. The caller's colours go
 * into outlinedButtonColors. The border, shape, padding and modifier pass unchanged to
 * OutlinedButton.
 */
package ey.material.components.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Outlined button with one line of text. The label takes [contentColor]; by default the border
 * does too, and the container is transparent.
 */
@Composable
fun EyOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    contentColor: Color = Color.Black,
    containerColor: Color = Color.Transparent,
    border: BorderStroke = BorderStroke(Dimens.borderWidth, contentColor),
    shape: Shape = RoundedCornerShape(Dimens.cornerRadius),
    textStyle: TextStyle = typography.titleMedium,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // The default border is built from contentColor at call time, so changing only contentColor
    // also recolours the border. Passing an explicit border breaks that link.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        border = border,
        contentPadding = contentPadding
    ) {
        // With maxLines at 1, a label wider than the button is cut with an ellipsis and never
        // wraps onto a second line.
        Text(
            text = text,
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
