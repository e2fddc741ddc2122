package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import com.ey.common.extentions.ContextExtensions
import com.ey.common.extentions.StringExtensions
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * After a short delay, reloads the home data when the network is available and
 * a pull-to-refresh is in progress; otherwise stops the loading state.
 */
internal suspend fun HomeFragment.checkLocationAndRefresh(
    counter: MutableIntState,
    viewState: State<HomeViewState>
) {
    // Waits one second before checking the network and refresh flag.
    delay(1000)

    // Reload only when online and a pull-to-refresh is in progress
    if (ContextExtensions.isNetworkAvailable(networkUtils.context) && viewState.value.isPullToRefreshing) {
        // Launched separately, so this function returns before the reload finishes; the work ends
        // with the lifecycle scope.
        lifecycleScope.launch {
            homeViewModel.onInitialisation(true)
            // Reuses the last received location if there is one, otherwise loads default airports
            // for the normalized language and origin country.
            if (isLocationEnabled) {
                fetchOriginAirportApi(currentLocation, currentAddress)
            } else {
                homeViewModel.fetchDefaultAirports(
                    StringExtensions.normalize(sharedPreferencesUtils.getLanguage(), false),
                    originCountryCode
                )
            }
            counter.intValue += 1
            if (viewState.value.isLoggedIn) {
                homeViewModel.callProfileApiAndInsert()
            }
        }
    } else {
        // Offline or not refreshing: loading stops without a reload.
        homeViewModel.setLoading(false)
    }
}
