/*
 * Row click handler that applies a precomputed selection state to the view model, then calls
 * toggleExpanded for the same trip.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class PastTripCheckboxLambda(
    private val viewModel: TripStoreViewModel,
    private val isChecked: Boolean,
    private val recordLocator: String?,
    private val creationDateTime: String?,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateTripSelection(recordLocator, creationDateTime, isChecked)
        // The selection is updated before the toggle, and a null locator is passed to
        // toggleExpanded as empty.
        viewModel.toggleExpanded(recordLocator.orEmpty())
    }
}
