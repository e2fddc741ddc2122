/*
 * Runs onSkip if skipReload is set, or else refetches the seat map for the fragment's journey and
 * flight; onFinished runs after either branch.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

internal class UnavailableSeatAction(
    private val skipReload: Boolean,
    private val onSkip: () -> Unit,
    private val fragment: SeatMappingFragment,
    private val onFinished: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (skipReload) onSkip() else fragment.seatMapViewModel.fetchSeatMap(fragment.journeyID, fragment.flightId)
        onFinished()
    }
}
