/*
 * Hard-refreshes trips from the past tab. It records the analytics event first, even when offline.
 * Online, the view model then refreshes with "hard"; offline, it sets the offline text as the
 * error state.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeLinkName
import com.ey.common.extentions.isNetworkAvailable
import kotlinx.coroutines.launch

class PastRefreshAction(private val fragment: TripStoreFragment) : () -> Unit
{
    override operator fun invoke() {
        fragment.tripStoreViewModel.trackAction(
        AdobeLinkName.PAST_HARD_REFRESH.value)

        if (fragment.networkUtils.context.isNetworkAvailable()) {
            fragment.tripStoreViewModel.refreshTrips("hard")
        } else {
            fragment.lifecycleScope.launch {
                fragment.tripStoreViewModel.setErrorStates(fragment.offlineText)
            }
        }
    }
}
