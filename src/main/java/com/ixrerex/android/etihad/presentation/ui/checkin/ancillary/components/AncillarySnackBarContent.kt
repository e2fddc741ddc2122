/*
 * Holds a snackbar's message, type, action label and both callbacks, so AncillarySnackBar can be
 * drawn again with the same values.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.Composable
import ey.material.components.presentation.molecule.EySnackbarType

/**
 * Runs [AncillarySnackBar] again with the same arguments when its scope is recomposed.
 */
internal class AncillarySnackBarContent (
    private val message: String,
    private val type: EySnackbarType,
    private val actionLabel: String,
    private val onAction: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Every stored value is passed through unchanged. Clicking the action calls onAction, and
        // dismissing the snackbar calls onDismiss.
        AncillarySnackBar(
            message = message,
            type = type,
            actionLabel = actionLabel,
            onAction = onAction,
            onDismiss = onDismiss
        )
    }
}
