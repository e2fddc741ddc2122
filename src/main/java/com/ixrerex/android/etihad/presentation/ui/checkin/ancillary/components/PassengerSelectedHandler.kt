/*
 * Handles a passenger pick. It stores the passenger in selectedPassenger before calling
 * onPassengerSelected, so the callback already sees the new value in the state. It closes the
 * dialog last.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.runtime.MutableState
import com.ey.model.feature.checkin.ancillary.Passenger

internal class PassengerSelectedHandler(
    private val onPassengerSelected: (Passenger) -> Unit,
    private val selectedPassenger: MutableState<Passenger>,
    private val showDialog: MutableState<Boolean>
) : (Passenger) -> Unit {

    override fun invoke(passenger: Passenger) {
        selectedPassenger.value = passenger
        onPassengerSelected.invoke(passenger)
        showDialog.value = false
    }
}
