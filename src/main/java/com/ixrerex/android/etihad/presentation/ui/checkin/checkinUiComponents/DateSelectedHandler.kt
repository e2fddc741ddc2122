/*
 * Applies a date chosen in a picker. It writes the date to the local Compose state and to the view
 * state's expiryDate, and then reports validity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.MutableState

import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

internal class DateSelectedHandler(
    private val dateState: MutableState<String>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState,
    private val onValidChanged: (Boolean) -> Unit,
    private val disabled: Boolean,
) : (String) -> Unit {
    override fun invoke(date: String) {
        dateState.value = date
        // The copy is built from the view state captured when this handler was created. Any fields
        // changed since then are overwritten with those older values.
        onStateChange(
            viewState.copy(
                expiryDate = date
            )
        )
        // Validity here depends only on disabled and not on the date: disabled=false reports true.
        onValidChanged(!disabled)
    }
}
