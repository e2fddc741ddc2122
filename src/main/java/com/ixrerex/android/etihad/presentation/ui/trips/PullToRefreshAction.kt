/*
 * Handles pull-to-refresh on upcoming trips and records the event before checking the network.
 * When offline, it sets the offline text as the error state inside the fragment's lifecycle scope.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.isNetworkAvailable
import kotlinx.coroutines.launch

class PullToRefreshAction(private val fragment: TripStoreFragment) : (Boolean) -> Unit {

    override operator fun invoke(shouldSync: Boolean) {

        fragment.tripStoreViewModel.trackAction(
            AdobeLinkName.UPCOMING_HARD_REFRESH.value
        )

        if (fragment.networkUtils.context.isNetworkAvailable()) {

            // Sync runs only when the caller asks for it, the user is logged in and the remote
            // flag is on. For example, shouldSync true with the user logged out falls back to
            // refreshTrips("hard").
            if (shouldSync && fragment.sharedPreferencesUtils.isLoggedIn() && RemoteConfigManager.isEnabled(
                    RemoteConfigManager.RemoteConfigKeys.enableTripSyncOnPullToRefresh)) {
                fragment.tripStoreViewModel.syncAndRefreshAPI()
            } else {
                fragment.tripStoreViewModel.refreshTrips("hard")
            }

        } else {
            fragment.lifecycleScope.launch {
                fragment.tripStoreViewModel.setErrorStates(fragment.offlineText)
            }
        }
    }

}
