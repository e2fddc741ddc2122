/*
 * Wraps Compose's BasicTextField as a multi-line input that shows a placeholder while empty and
 * takes focus when enabled. The caller owns the TextFieldValue: edits leave through onValueChange
 * and return as value, which also drives the placeholder check. A remembered FocusRequester is
 * attached through the modifier and triggered by an effect keyed on enabled.
 */
package ey.material.components.presentation.atom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ey.material.components.ui.theme.Dimens

@Composable
fun EYBasicTextField(
    placeholder: String,
    placeholderColor: Color,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    textStyle: TextStyle,
    padding: Int,
    enabled: Boolean,
) {
    // Remembering keeps one FocusRequester across recompositions, so the effect focuses the same
    // requester that the modifier attached.
    val focusRequester = remember { FocusRequester() }
    // Requests focus whenever the field becomes enabled.
    LaunchedEffect(enabled) {
        // The effect reruns only when enabled changes, and a change to false requests nothing.
        if (enabled) {
            focusRequester.requestFocus()
        }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        singleLine = false,
        modifier = modifier.focusRequester(focusRequester = focusRequester),
        textStyle = textStyle.copy(color = textColor),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Emptiness is read from the caller's value, so the placeholder follows the state
                // passed back in.
                val isTextEmpty = value.text.isEmpty()

                if (isTextEmpty) {
                    // The placeholder uses the fixed Dimens.sp14 size rather than textStyle.
                    Text(
                        text = placeholder,
                        color = placeholderColor,
                        fontSize = Dimens.sp14,
                    )
                }
                // Drawn after the placeholder in the same TopStart box, so the caret overlays it.
                innerTextField()
            }
        },
    )
}
