/*
 * Shows a dismissible snackbar offering an app update while visible is true. Its action opens the
 * app's store listing through openAppInStore.
 */
package com.ixrerex.android.etihad.presentation.ui.home.components

import android.content.Context
import androidx.compose.runtime.Composable
import ey.material.components.presentation.molecule.EyBackgroundColor
import ey.material.components.presentation.molecule.EySnackbarDuration
import ey.material.components.presentation.molecule.SnackbarBuilder
import com.ixrerex.android.etihad.presentation.ui.openAppInStore

@Composable
fun SoftUpdateComponent(
    context: Context,
    message: String,
    actionText: String,
    visible: Boolean,
    onDismiss: () -> Unit
) {
    // Visibility belongs to the caller: nothing is composed when visible is false. Dismissal is
    // only reported through onDismiss and does not change visible itself.
    if (visible) {
        SnackbarBuilder(
            message = message,
            dismissible = true,
            actionLabel = actionText,
            timeoutMillis = EySnackbarDuration.FIVE_SECOND.millis,
            backgroundColorType = EyBackgroundColor.PROFILE_SNACK_BG_COLOR,
            hasAction = true,
            onAction = {
                openAppInStore(context)
            },
            onDismiss = {
                onDismiss()
            },
            duration = EySnackbarDuration.FIVE_SECOND
        ).Build()
    }
}
