/*
 * Reloads destinations when the search has an origin airport and clears the airport list
 * otherwise, then sends search analytics on either branch.
 */
package com.ixrerex.android.etihad.presentation.ui.book.component

import androidx.compose.runtime.MutableState
import com.ey.model.routemap.Destination
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.ui.search.components.ond.fetchAllDestinations
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.StopOverSearchViewModel
import kotlinx.coroutines.CoroutineScope

fun refreshDestinations(
    searchViewModel: OnDSearchViewModel,
    airportsState: MutableState<List<Destination>>,
    scope: CoroutineScope,
    filterState: MutableState<List<Destination>>,
    selectionState: MutableState<List<Destination>>,
    resourceKit: ResourceKit,
    stopOverViewModel: StopOverSearchViewModel,
    visibleState: MutableState<Map<String, String>?>
) {
    // The airport, filter and selection states and the scope are all passed through to the fetch
    // helper, which decides how they change.
    if (searchViewModel.getSearchData().originAirport != null) {
        fetchAllDestinations(
            searchViewModel,
            airportsState,
            scope,
            filterState,
            selectionState
        )
    } else {
        // With no origin the airport list is emptied, but the filter and selection states keep
        // their previous values.
        airportsState.value = emptyList()
    }
    // Runs on both branches, after the fetch call returns or the list is cleared.
    sendSearchAnalytics(resourceKit, searchViewModel, stopOverViewModel, visibleState)

}
