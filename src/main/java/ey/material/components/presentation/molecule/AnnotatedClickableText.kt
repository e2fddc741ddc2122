/*
 * Renders a map of text segments as one styled text in which tapping a segment runs the action
 * registered under its key. Each entry becomes a segment tagged with its key and colored by
 * whether it is listed as an error, has a click action, or neither. BasicText saves each layout
 * result into remembered state. The tap handler reads that state to turn the tap point into a
 * character offset, then looks up the annotation at that offset and invokes the matching action.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import ey.material.components.R

@Composable
fun AnnotatedClickableText(clickColor: Int, errorColor: Int,
                           annotations: Map<String, String>,
                           highlightErrors: MutableList<String>,
                           onTextClickActions: MutableMap<String, () -> Unit>,
                           style: FontStyle?,
                           fontSize: TextUnit) {
    val annotatedString = buildAnnotatedString {
        annotations.forEach { (key, value) ->
            pushStringAnnotation(key, key)
            // An error key takes errorColor even if it also has a click action; only keys with
            // neither get the fixed black color.
            val color = if (highlightErrors.contains(key)) {
                colorResource(id = errorColor)
            } else {
                if (onTextClickActions.keys.contains(key)) {
                    colorResource(id = clickColor)
                } else {
                    colorResource(id = R.color.ie_black_100)
                }
            }
            withStyle(style = SpanStyle(color = color, fontSize = fontSize, fontWeight = FontWeight.Normal, fontStyle = style)) {
                append(value)
            }
            // Closing the annotation here limits it to this segment's text.
            pop()
        }
    }
    // Use BasicText to render the annotated string
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Box(modifier = Modifier.fillMaxSize()) {
        BasicText(
            text = annotatedString,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(annotatedString) {
                    // A tap before the first layout finds null and is ignored, as is a tap on a
                    // segment with no registered action.
                    detectTapGestures(onTap = { offset ->
                        textLayoutResult.value?.let { layoutResult ->
                            val position = layoutResult.getOffsetForPosition(offset)
                            // With segments "Hi " and "there", a tap at offset 4 falls inside
                            // "there" (offsets 3 to 7), so that segment's key is used.
                            annotatedString
                                .getStringAnnotations(position, position)
                                .firstOrNull()?.let { annotation ->
                                    onTextClickActions.get(annotation.item)?.invoke()
                                }
                        }
                    })
                }
                .testTag("clickable_text"),
            onTextLayout = { layoutResult ->
                textLayoutResult.value = layoutResult // Get the text layout result for position calculation
            }
        )
    }
}
