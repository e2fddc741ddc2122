/*
 * Draws an outlined button with a single text label. Every look-related parameter has a default
 * taken from the shared theme dimensions, the theme typography or a color resource for the border.
 * The caller's modifier gets a background and a fixed height before it is passed to the Material 3
 * outlined button, and the label is rendered inside that button.
 */
package ey.material.components.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * Only modifier, text and onClick must be given, and callers override just the parameters that
 * differ from the theme.
 */
@Composable
fun EyOutlinedButton(
    modifier: androidx.compose.ui.Modifier,
    text: kotlin.String,
    onClick: kotlin.Function0<kotlin.Unit>,
    textColor: androidx.compose.ui.graphics.Color = Color.Black,
    backgroundColor: androidx.compose.ui.graphics.Color = Color.Transparent,
    border: androidx.compose.foundation.BorderStroke = BorderStroke(Dimens.borderWidth, colorResource(2131099732)),
    textStyle: androidx.compose.ui.text.TextStyle = typography.titleMedium,
    shape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(Dimens.cornerRadius),
    contentPadding: androidx.compose.foundation.layout.PaddingValues = ButtonDefaults.ContentPadding,
    textAlign: androidx.compose.ui.text.style.TextAlign = TextAlign.Center,
    maxLines: kotlin.Int = 1,
    overflow: androidx.compose.ui.text.style.TextOverflow = TextOverflow.Ellipsis
) {
    // The background uses RectangleShape, so it fills the button's rectangular bounds instead of
    // following the shape parameter.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .height(Dimens.buttonHeight),
        shape = shape,
        border = border,
        contentPadding = contentPadding
    ) {
        // The textAlign parameter is merged into a copy of textStyle, so it replaces any alignment
        // the style carried without changing the caller's style; with the defaults, a long label
        // stays on one line and ends in an ellipsis.
        Text(
            text = text,
            color = textColor,
            overflow = overflow,
            maxLines = maxLines,
            style = textStyle.copy(textAlign = textAlign)
        )
    }
}
