/*
 * Reads the global config into the view state and copies its popular destinations path there, then
 * fetches destinations from that path.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import androidx.compose.runtime.State
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState

/**
 * Loads global configuration details and triggers the initial fetch of popular/new destinations if specified.
 */
internal suspend fun HomeFragment.loadGlobalConfig(viewState: State<HomeViewState>) {
    viewState.value.globalConfig = homeViewModel.globalConfigHelper.getGlobalConfigDetails()
    viewState.value.popularAndNewDestinationsEndpoint =
        viewState.value.globalConfig?.aemHeadlessEndPoints?.popularDestinationsPath

    // A null or empty path skips the fetch but is still stored on the state.
    viewState.value.popularAndNewDestinationsEndpoint
        ?.takeIf { it.isNotEmpty() }
        ?.let { endpoint ->
            homeViewModel.fetchPopularAndNewDestinations(endpoint)
        }
}
