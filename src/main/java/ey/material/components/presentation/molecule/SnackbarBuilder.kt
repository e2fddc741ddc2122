/*
 * Holds the settings for one snackbar and, through Build, composes EySnackBar from them. Code
 * outside this module cannot construct it, because the constructor is internal.
 */
package ey.material.components.presentation.molecule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SnackbarBuilder internal constructor(
    val message: String,
    val type: EySnackbarType = EySnackbarType.INFO,
    val dismissible: Boolean,
    val actionLabel: String?,
    val timeoutMillis: Long,
    val onAction: (() -> Unit)?,
    val hasAction: Boolean,
    val duration: EySnackbarDuration,
    val onDismiss: () -> Unit,
    val backgroundColorType: EyBackgroundColor
) {
    val modifier: Modifier = Modifier
    val leadingContent: (@Composable () -> Unit)? = null
    val trailingContent: (@Composable () -> Unit)? = null

    /**
     * dismissible is passed on as autoDismiss and backgroundColorType as color. The modifier and
     * icon slots come from the fixed properties above, not from the constructor.
     */
    @Composable
    fun Build() {
        EySnackBar(
            message = message,
            type = type,
            modifier = modifier,
            autoDismiss = dismissible,
            leftIcon = leadingContent,
            trailingIcon = trailingContent,
            actionLabel = actionLabel,
            onAction = onAction,
            onDismiss = onDismiss,
            color = backgroundColorType,
            duration = duration
        )
    }
}
