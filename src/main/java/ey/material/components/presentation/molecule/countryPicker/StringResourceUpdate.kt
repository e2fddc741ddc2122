package ey.material.components.presentation.molecule.countryPicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's string resource named by this key, or the key itself when the app has no string of
 * that name.
 */
@Composable
internal fun String.stringResourceUpdate(): String {
    val context = LocalContext.current
    val id = context.resources.getIdentifier(this, "string", context.packageName)
    return if (id != 0) context.getString(id) else this
}
