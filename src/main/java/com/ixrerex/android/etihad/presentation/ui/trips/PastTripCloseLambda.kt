/*
 * Close action that leaves edit mode in the view model and does nothing else.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

internal class PastTripCloseLambda(
    private val viewModel: TripStoreViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setEditMode(false)
    }
}
