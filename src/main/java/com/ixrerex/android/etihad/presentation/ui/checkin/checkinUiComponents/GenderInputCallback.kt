/*
 * Callback for a gender value: it stores the value in local Compose state and reports the
 * passenger state with that gender.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class GenderInputCallback(
    private val genderState: MutableState<String>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val passengerState: PassengerInfoViewState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        genderState.value = value
        // Copies the snapshot captured at construction, so later changes are not seen.
        onStateChange(passengerState.copy(gender = value))
    }
}
