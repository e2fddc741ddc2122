/*
 * Masks a text field's content by replacing every character with one asterisk.
 */
package ey.material.components.presentation.atom

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class PasswordVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = "*".repeat(text.text.length)
            // The masked text is exactly as long as the input, so the identity mapping keeps
            // cursor offsets valid; for example, "abc" shows as "***" and offset 2 maps to 2.
            return TransformedText(AnnotatedString(transformedText), OffsetMapping.Identity)
    }
}
