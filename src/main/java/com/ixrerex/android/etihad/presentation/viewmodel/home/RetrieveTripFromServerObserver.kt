package com.ixrerex.android.etihad.presentation.viewmodel.home

/** Reloads the day-of-travel trips when the flag is set. */
class RetrieveTripFromServerObserver(private val viewModel: HomeViewModel) : (Boolean) -> Unit {
    /**
     * False values are ignored; only true forces a trip reload.
     */
    override fun invoke(isActive: Boolean) {
        if (isActive) {
            viewModel.getDayOfTravelTrips(true)
        }
    }
}
