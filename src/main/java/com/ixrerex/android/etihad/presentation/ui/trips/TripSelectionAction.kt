/*
 * Click handler for a trip. It updates the selection with the given refresh flag, then toggles
 * that trip's expanded state.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class TripSelectionAction(
    private val viewModel: TripStoreViewModel,
    private val refresh: Boolean,
    private val tripId: String?,
    private val tripName: String?
) : () -> Unit {

    override fun invoke() {
        viewModel.updateTripSelection(tripId, tripName, refresh)
        // A null tripId is toggled under the empty-string key.
        viewModel.toggleExpanded(tripId.orEmpty())
    }
}
