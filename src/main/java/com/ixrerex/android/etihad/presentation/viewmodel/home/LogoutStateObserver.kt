package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.network.AppStateManager

/** Resets the logout state and reloads the day-of-travel trips. */
class LogoutStateObserver(private val viewModel: HomeViewModel) : (Boolean) -> Unit {
    /**
     * Only true acts; the active flag is cleared before the trips are forcibly reloaded.
     */
    override fun invoke(isActive: Boolean) {
        if (isActive) {
            AppStateManager.setActive(false)
            viewModel.getDayOfTravelTrips(true)
        }
    }
}
