/*
 * Closes a dialog by clearing showDialog, then runs onConfirm and then onCancel. Both callbacks
 * run on every call, after the flag is cleared.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val onConfirm: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showDialog.value = false
        onConfirm.invoke()
        onCancel.invoke()
    }
}
