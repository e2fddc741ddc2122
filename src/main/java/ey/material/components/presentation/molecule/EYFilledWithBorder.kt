/*
 * Wraps a Material 3 Button showing a single Text. Callers set its colours, padding, text style
 * and enabled flag, and the border defaults to 1dp in a colour resource.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun EYFilledWithBorder(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle,
    borderStroke: BorderStroke = BorderStroke(
        width = 1.dp,
        color = colorResource(id = 2131099732),
    ),
    enabled: Boolean
) {
    // Only the container and content colours are overridden, so disabled colours keep the
    // ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        border = borderStroke,
        contentPadding = contentPadding,
        enabled = enabled
    ) {
        // The Text takes contentColor from the Button unless textStyle sets its own colour.
        Text(
            text = text,
            style = textStyle,
        )
    }
}
