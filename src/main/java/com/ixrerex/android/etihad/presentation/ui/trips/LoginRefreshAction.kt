/*
 * When online, reloads all trips and then handles the post-login response in a coroutine. When
 * offline, it sets the offline text as the error state instead.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.lifecycleScope
import com.ey.common.extentions.isNetworkAvailable
import com.ixrerex.android.etihad.presentation.viewmodel.trips.loadAllTrips
import kotlinx.coroutines.launch

class LoginRefreshAction(private val fragment: TripStoreFragment) : () -> Unit {

    override operator fun invoke() {
        if (fragment.networkUtils.context.isNetworkAvailable()) {
            fragment.tripStoreViewModel.loadAllTrips()
            // The coroutine runs in lifecycleScope, so this handling is tied to the fragment's
            // lifecycle and is cancelled when that lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.handleTripsPostLoginResponse()
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.tripStoreViewModel.setErrorStates(fragment.offlineText)
            }
        }
    }

}
