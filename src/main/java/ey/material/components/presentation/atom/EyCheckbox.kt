package ey.material.components.presentation.atom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens

/**
 * EyCheckbox compose component
 * Represents a custom checkbox UI component with label
 *
 * @param label Text to be displayed next to the Checkbox
 * @param checked Current check state of the Checkbox
 * @param onCheckedChange Listener function for click event
 * @param modifier Modifier for applying custom modifications
 */
@Composable
fun EyCheckbox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    // The whole row is one click target with the Checkbox role, so tapping the label also toggles
    // it and accessibility reads a single checkbox. The callback receives the inverse of checked,
    // so the caller must pass the new value back for the box to change.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                role = Role.Checkbox
            ) { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Display-only checkbox, so no second nested click target exists.
        Checkbox(
            checked = checked,
            onCheckedChange = null // clicks are handled by the whole row
        )
        FormText(
            modifier = Modifier.padding(start = Dimens.dp8),
            text = TextType.PlainText(label)
        )
    }
}
