/*
 * Callback for a new expiry date: it stores the date in local Compose state, then reports an
 * updated passenger state and an inverted flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class ExpiryDateChangedCallback(
    private val expiryDateState: MutableState<String>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val passengerState: PassengerInfoViewState,
    private val onFlagChanged: (Boolean) -> Unit,
    private val flag: Boolean,
) : (String) -> Unit {
    override fun invoke(date: String) {
        expiryDateState.value = date
        onStateChange(passengerState.copy(expiryDate = date))
        // Negates the flag captured at construction, not any live value.
        onFlagChanged(!flag)
    }
}
