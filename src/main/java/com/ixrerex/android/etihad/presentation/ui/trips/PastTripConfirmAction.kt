/*
 * Wraps a confirm callback as a function object so the shared visibility flag is already true when
 * onConfirm runs.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.MutableState

/**
 * Sets [confirmVisible] to true, then invokes [onConfirm].
 */
class PastTripConfirmAction(
    private val confirmVisible: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) : () -> Unit {

    override fun invoke() {
        confirmVisible.value = true
        onConfirm()
    }
}
