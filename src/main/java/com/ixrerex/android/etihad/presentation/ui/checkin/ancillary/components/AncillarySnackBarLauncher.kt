package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import ey.material.components.presentation.molecule.EySnackbarType

/**
 * The extras snackbar ("removed from cart", "cart updated", "unable to remove" with its retry
 * action) at the bottom of the screen; onDismiss runs when it closes.
 */
@Composable
fun ancillarySnackBar(
    snackBarText: String,
    type: EySnackbarType,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit
) {
    AncillarySnackBar(
        message = snackBarText,
        type = type,
        actionLabel = actionLabel,
        onAction = onAction,
        onDismiss = onDismiss
    )
}
