/*
 * Callback that sets the Boolean state it holds back to false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
