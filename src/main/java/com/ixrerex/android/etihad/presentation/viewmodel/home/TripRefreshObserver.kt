/*
 * On true, reports a trip update to the view model with null in place of a specific trip. False
 * does nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

/** Forwards trip refreshes to [HomeViewModel.onTripUpdated]. */
class TripRefreshObserver(private val viewModel: HomeViewModel) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        if (isActive) {
            viewModel.onTripUpdated(null)
        }
    }
}
