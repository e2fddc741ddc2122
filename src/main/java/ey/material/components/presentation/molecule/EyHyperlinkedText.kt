/*
 * Renders a full-width text block in which the first occurrence of linkText gets its own span
 * style and becomes tappable. An annotated string marks that span, and onTextLayout keeps the
 * latest text layout in remembered state. On each tap the touch point is mapped through that
 * layout to a character offset. If an annotation covers that offset, the action stored in links
 * under the annotation's item runs.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.TextUnit

@Composable
fun EyHyperlinkedAnnotatedText(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String,
    links: Map<String, () -> Unit>,
    color: Color,
    linkColor: Color,
    fontStyle: FontStyle,
    fontSize: TextUnit,
    tag: String = "EyHyperlinkedAnnotatedText"
) {
    // Holds the most recent layout, written by onTextLayout; it stays null until the first layout,
    // so taps before then are ignored.
    val state = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Wrapped so that the tap handler, restarted only when annotatedText changes, still reads the
    // latest links map.
    val currentLinks = rememberUpdatedState(links)

    val annotatedText =
        remember(text, linkText, fontStyle, fontSize) {
            buildAnnotatedString {
                // Only the first occurrence is linked: text "Read the terms now" with linkText
                // "terms" gives start 9 and end 14, while text lacking linkText gets no style or
                // annotation.
                text.indexOf(linkText).let {
                    if (it < 0) {
                        append(text)
                    } else {
                        val end = it + linkText.length
                        append(text)
                        addStyle(
                            SpanStyle(
                                color = linkColor,
                                fontSize = fontSize,
                                fontStyle = fontStyle,
                            ),
                            it,
                            end
                        )
                        // The annotation item is the key looked up in [links] on tap
                        addStringAnnotation(
                            tag = linkText,
                            annotation = linkText,
                            start = it,
                            end = end
                        )
                    }
                }
            }
        }

    BasicText(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(annotatedText) {
                detectTapGestures { pos ->
                    state.value?.let { textLayout ->
                        val offset = textLayout.getOffsetForPosition(pos)
                        val annotations =
                            annotatedText.getStringAnnotations(offset, offset)
                        if (annotations.isNotEmpty()) {
                            val annotation = annotations.first()
                            // A links map with no entry under linkText leaves the tap without
                            // effect.
                            val action = currentLinks.value[annotation.item]
                            if (action != null) action.invoke()
                        }
                    }
                }
            }
            .testTag(tag),
        text = annotatedText,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontFamily = FontFamily.Default
        ),
        onTextLayout = { textLayout ->
            state.value = textLayout
        }
    )
}
