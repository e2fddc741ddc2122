/*
 * Hides the sheet by clearing its visibility flag, then calls onDismiss.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState

fun DismissAction(
    onDismiss: () -> Unit,
    sheetVisible: MutableState<Boolean>
) {
    sheetVisible.value = false
    onDismiss()
}
