/*
 * Shows an HTML string in a classic TextView embedded in Compose. Size, font and color are set
 * once when the view is created, while the text is parsed with Html.fromHtml and set in update.
 */
package ey.material.components.presentation

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ey.material.components.R

@Composable
fun HtmlText(
    text: String?,
    modifier: Modifier = Modifier,
    textSize: Float = 14f,
    @FontRes fontRes: Int = R.font.ibm_plex_sans_regular,
    @ColorRes colorRes: Int = R.color.approximately_black,
) {

    // update runs after the view is created and again on recomposition, so a new text is parsed
    // and shown then; a null text shows as empty.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                // The single-Float setTextSize uses scaled pixels, so the default 14f means 14sp.
                setTextSize(textSize)
                typeface = ResourcesCompat.getFont(context, fontRes)
                setTextColor(ContextCompat.getColor(context, colorRes))
            }
        },
        update = { textView ->

            // Trim surrounding whitespace and trailing newlines before rendering as HTML
            val cleanedText = String((text?.trim()?.trimEnd('\n') ?: "").toByteArray(Charsets.UTF_8), Charsets.UTF_8)
            val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the flags form is used; FROM_HTML_MODE_LEGACY separates block
                // elements with blank lines.
                Html.fromHtml(cleanedText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                // Before API 24 only the one-argument parse is available.
                Html.fromHtml(cleanedText)
            }
            textView.text = html
        })
}
