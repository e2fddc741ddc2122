/*
 * Checkbox change handler that writes the new checked value into both the trip selection and that
 * trip's expanded flag.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class PastTripCheckedChangeLambda(
    private val viewModel: TripStoreViewModel,
    private val recordLocator: String?,
    private val creationDateTime: String?,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.updateTripSelection(recordLocator, creationDateTime, checked)
        // Assigning the value directly, not toggling, keeps the flag equal to what the checkbox
        // reported.
        viewModel.expandedStates[recordLocator.orEmpty()] = checked
    }
}
