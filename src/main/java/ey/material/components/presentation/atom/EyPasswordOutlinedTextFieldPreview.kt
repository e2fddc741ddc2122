/*
 * Renders the password field in a design-time preview with fixed sample text.
 */
package ey.material.components.presentation.atom

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun PreviewEyPasswordOutlinedTextField() {
    // The empty handler never updates value, so edits made in the preview do not appear.
    EyPasswordOutlinedTextField(
        value = "Alex",
        onValueChange = {},
        isPassword = true,
        label = "Email"
    )
}
