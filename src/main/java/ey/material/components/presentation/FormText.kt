/*
 * Renders either a plain string or an AnnotatedString through one Material3 Text call, picking the
 * branch from the TextType subclass. Font size and line height default to the values in the given
 * style, and weight defaults to the style's weight or Normal, so a caller can override one of them
 * without restating the rest.
 */
package ey.material.components.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import ey.material.components.R
import ey.material.components.ui.theme.typography

/**
 * Text needs a non-null onTextLayout lambda, so the optional callback falls back to a no-op below.
 * The default color comes from a resource, so it replaces the style's own color unless the caller
 * passes one.
 */
@Composable
fun FormText(
    modifier: Modifier = Modifier,
    text: TextType,
    color: Color = colorResource(id = R.color.black),
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = typography.bodyLarge,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = style.fontSize,
    fontWeight: FontWeight? = style.fontWeight ?: FontWeight.Normal,
    lineHeight: TextUnit = style.lineHeight,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // Both branches pass identical styling arguments, and only the text argument differs.
    when (text) {
        is TextType.PlainText -> {
            // Wrapping the String in an AnnotatedString with no spans keeps its plain look and
            // uses the same Text overload as the annotated branch.
            Text(
                text = AnnotatedString(text.text),
                color = color,
                modifier = modifier,
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onTextLayout ?: {},
                style = style
            )
        }

        is TextType.AnnotatedText -> {
            // Span styles inside the AnnotatedString are drawn over the color, size and weight
            // passed here.
            Text(
                text = text.text,
                color = color,
                modifier = modifier,
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onTextLayout ?: {},
                style = style
            )
        }
    }
}
