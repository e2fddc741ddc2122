/*
 * Callback that sets the held Boolean Compose state to true whenever invoked.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

internal class MarkTrueAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { state.value = true }
}
