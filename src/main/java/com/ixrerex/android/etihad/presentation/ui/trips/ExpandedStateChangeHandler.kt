/*
 * Handles expand and collapse of a trip card. It records the selection in the view model and
 * stores the new expanded flag for that trip.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class ExpandedStateChangeHandler(
    private val viewModel: TripStoreViewModel,
    private val tripId: String?,
    private val tripName: String?
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        viewModel.updateTripSelection(tripId, tripName, expanded)
        // A null tripId is stored under the same key as an empty id.
        viewModel.expandedStates[tripId.orEmpty()] = expanded
    }
}
