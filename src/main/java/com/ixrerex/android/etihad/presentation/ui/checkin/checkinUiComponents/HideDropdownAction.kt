/*
 * Function object that closes a dropdown by setting its Boolean state to false; repeated calls
 * leave it false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

internal class HideDropdownAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
