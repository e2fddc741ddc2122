/*
 * Shows a two-button alert dialog by passing its texts and callbacks to EyAlertDialog, with a
 * file-wide opt-in to experimental Material3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.ixrerex.android.etihad.presentation.ui.search.components

import androidx.compose.runtime.Composable
import com.ey.resources.ResourceKit
import ey.material.components.presentation.atom.EyAlertDialog

@Composable
fun ShowRedemptionBookingDialog(
    resourceKit: ResourceKit,
    title: String,
    message: String,
    confirmLabel: String,
    cancelLabel: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    dismissible: Boolean
) {
    // A dismiss request calls onCancel, so callers treat dismissing and cancelling alike;
    // dismissible only sets whether tapping outside may dismiss.
    EyAlertDialog(
        resourceKit = resourceKit,
        title = title,
        message = message,
        onConfirm = { onConfirm() },
        onCancel = { onCancel() },
        confirmText = confirmLabel,
        cancelText = cancelLabel,
        dismissOnClickOutside = dismissible,
        onDismissRequest = { onCancel() },
    )
}
