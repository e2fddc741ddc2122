package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

// Resets the boolean state flag to false
internal class ClearFlagAction(
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Calling this when the flag is already false changes nothing.
        state.value = false
    }
}
