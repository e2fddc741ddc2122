/*
 * Reacts to an updateSeatResponse in the view state by either raising a Boolean flag or continuing
 * the flow, then turns loading off.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SeatMapStateEffect(
    private val fragment: SeatMappingFragment,
    private val state: MutableState<Boolean>,
    private val viewState: State<SeatMapViewState>,
) {
    suspend fun execute() {
        if (viewState.value.updateSeatResponse) {
            // A non-empty lastJourneyId or an update in progress sets the flag; otherwise
            // performContinue(true) runs.
            if (fragment.seatMapViewModel.lastJourneyId.isNotEmpty() ||
                fragment.seatMapViewModel.updateInProgress
            ) {
                state.value = true
            } else {
                fragment.performContinue(true)
            }
            fragment.seatMapViewModel.setLoading(false)
        }
    }
}
