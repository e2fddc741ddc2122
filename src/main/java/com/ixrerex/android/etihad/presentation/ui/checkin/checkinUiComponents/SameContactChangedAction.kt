/*
 * Handles the same-contact checkbox: it tells callbackState first and then updates the local
 * checked state, on every call, even when the value is unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState

internal class SameContactChangedAction(
    private val callbackState: EmergencyContactCallbackState,
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        callbackState.onIsSameContactChanged(isChecked)
        checkedState.value = isChecked
    }
}
