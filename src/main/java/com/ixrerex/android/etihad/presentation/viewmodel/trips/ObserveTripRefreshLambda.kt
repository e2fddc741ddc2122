package com.ixrerex.android.etihad.presentation.viewmodel.trips

// Handles the event sent when a trip is refreshed
class ObserveTripRefreshLambda : (Boolean) -> Unit {
    /**
     * A false flag returns without any effect.
     */
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            null!!
        }
    }
}
