/*
 * Handles a logout signal by marking the app inactive and reloading cached trips, then starting a
 * soft refresh when remote config allows it.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.common.RemoteConfigManager
import com.ey.network.AppStateManager
import kotlinx.coroutines.launch

class ObserveLogoutStateLambda(
    private val viewModel: TripStoreViewModel
) : (Boolean) -> Unit {
    override fun invoke(shouldLogout: Boolean) {
        if (!shouldLogout) return
        AppStateManager.setActive(false)
        // loadAllTrips launches its own coroutine and returns at once, so the refresh below may
        // start before the reload finishes.
        viewModel.loadAllTrips()
        if (RemoteConfigManager.isEnabled(RemoteConfigManager.RemoteConfigKeys.refreshTripOnLogout)) {
            viewModel.viewModelScope.launch {
                // The soft refresh runs as a child coroutine of this one.
                launch {
                    viewModel.callRefreshTrips("soft")
                }
            }
        }
    }
}
