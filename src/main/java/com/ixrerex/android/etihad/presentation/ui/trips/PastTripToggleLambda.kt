/*
 * Click handler that opens the confirmation dialog by setting its state to true, then runs the
 * supplied callback.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

internal class PastTripToggleLambda(
    private val showConfirmationDialog: MutableState<Boolean>,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        showConfirmationDialog.value = true
        onClick()
    }
}
