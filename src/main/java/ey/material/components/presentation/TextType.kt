/*
 * Separates plain strings from styled AnnotatedStrings so FormText can render either.
 */
package ey.material.components.presentation

import androidx.compose.ui.text.AnnotatedString

sealed class TextType {
    data class PlainText(val text: String) : TextType()
    data class AnnotatedText(val text: AnnotatedString) : TextType()
}
