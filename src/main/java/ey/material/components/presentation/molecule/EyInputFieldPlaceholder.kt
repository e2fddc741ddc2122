/*
 * Renders a Text that shows an empty string over a transparent rectangular background.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
private fun EyInputFieldPlaceholder() {
    // The background modifier draws a transparent RectangleShape behind the text, so no fill
    // colour shows.
    Text(
        text = "",
        modifier = Modifier.background(
            color = Color.Transparent,
            shape = RectangleShape
        )
    )
}
