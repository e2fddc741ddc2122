/*
 * Wraps caller content in a full-width box with a transparent background, giving every toolbar a
 * common container and test tag.
 */
package ey.material.components.presentation.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

@Composable
fun EyToolbar(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent, RectangleShape)
            .testTag("eyToolbarBox")
    ) {
        // Content runs in BoxScope, so children can call align to place themselves within the
        // toolbar.
        content()
    }
}
