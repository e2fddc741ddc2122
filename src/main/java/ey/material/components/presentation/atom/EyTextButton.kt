/*
 * Draws a Material 3 text button with a rectangular background fill, a fixed height and an
 * optional icon shown to the left of its label. The caller must pass the modifier, label, text
 * colour and click handler, while the other parameters have defaults. A null onClick leaves the
 * button enabled, but pressing it does nothing.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

/**
 * textColor is set on the Text itself, so it overrides the button's content colour for the label
 * only; the icon keeps the TextButton's default tint.
 */
@Composable
fun EyTextButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color = Color.Transparent, // Основний колір кнопки
    textColor: Color, // Колір тексту
    onClick: (() -> Unit)?,
    textStyle: TextStyle = typography.titleMedium,
    icon: Painter? = null,
    height: Dp = Dimens.dp48,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
) {
    // The background is chained after the caller's modifier and is rectangular rather than the
    // button's own shape, so square corners can show. Height then fixes the button's height, which
    // is 48 dp by default.
    TextButton(
        onClick = { onClick?.invoke() },
        modifier = modifier.background(backgroundColor, RectangleShape) // Фон кнопки та форма
            .height(height),
        contentPadding = contentPadding
    ) {
        // Внутрішній Row для іконки та тексту
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8 dp end padding exists only with an icon, so a text-only button has no leading
            // gap.
            if (icon != null) {
                // Відображення іконки, якщо вона передана
                Icon(
                    painter = icon,
                    contentDescription = null, // Опис для доступності
                    modifier = Modifier.padding(end = 8.dp) // Відступ між іконкою та текстом
                )
            }
            Text(
                text = text,
                color = textColor, // Колір тексту
                style = textStyle,
            )
        }
    }
}
