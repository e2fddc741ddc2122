/*
 * Logs a back-navigation analytics event, then either sets a shared Boolean state to true or
 * navigates up one destination.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController

import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName

internal class BackNavigationAction(
    private val fragment: SeatMappingFragment,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        fragment.sendAdobeAnalytics(
            AdobeLinkName.BACK.value,
            AdobeLinkLocation.NAVIGATION.value,
        )

        // Outside edit mode, a passenger map with zero or one entries, or a flight sequence of 0
        // or less, sets the flag instead of navigating; for example, size 1 sets it.
        if (!fragment.isEditSeatMap &&
            (fragment.flightPassengerMap.isEmpty() ||
                fragment.flightPassengerMap.size <= 1 ||
                fragment.currentFlightSequence <= 0)
        ) {
            state.value = true
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
